/*
 * Test helper that starts the app the way Android would. It asks the package manager for the
 * launch intent, loads the activity class the intent names and runs it through Robolectric's
 * create, start and resume.
 */
package com.peterhohsy.rlcircuit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.circuit.ComponentPagerAdapter;

/**
 * Starts the app as Android does, from the launcher activity that the manifest names, and opens
 * its tabs.
 */
public class AppLauncher {

    public static FragmentActivity start() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass fails at once if the launcher activity is not a FragmentActivity.
        Class<? extends FragmentActivity> activity = Class.forName(launch.getComponent().getClassName())
                .asSubclass(FragmentActivity.class);
        return Robolectric.buildActivity(activity, launch).setup().get();
    }

    /**
     * Selects the tab at position and returns its page's view.
     */
    public static View openTab(FragmentActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(position);
        // Idling the main looper lets the pager create the page's fragment, so its view exists
        // when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((ComponentPagerAdapter) pager.getAdapter()).pages[position].getView();
    }
}
