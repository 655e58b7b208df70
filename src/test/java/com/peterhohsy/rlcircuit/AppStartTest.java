/*
 * Starts the app and checks what shows first: the application class, the app bar text and the four
 * tab titles. It also checks how window insets are split between the content and the app bar, the
 * status bar color, and the pages the first two tabs load from assets.
 */
package com.peterhohsy.rlcircuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

/**
 * The app's start (the README's start command runs start()) and its two circuit pages.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void start() throws Exception {
        FragmentActivity activity = AppLauncher.start();
        assertTrue(activity.getApplication() instanceof Myapp);

        TextView appBar = activity.findViewById(R.id.appBar);
        PagerAdapter tabs = ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getCount(); i++) {
            titles.append(i == 0 ? "" : " | ").append(tabs.getPageTitle(i));
        }
        // Prints the app bar and the tab titles, so running this test shows them on the console.
        System.out.println("App bar: " + appBar.getText() + "\nTabs: " + titles);
        assertEquals(activity.getString(R.string.app_name), appBar.getText().toString());
        assertEquals("LPF | HPF | Cutoff freq | Component values", titles.toString());

        // EdgeToEdge: side and bottom insets pad the content, the status bar's top inset the app bar
        View content = activity.findViewById(R.id.content);
        // The status bar takes 40 px on top; the navigation bars take 10 left, 20 right and 30
        // bottom.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 40, 0, 0))
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(10, 0, 20, 30))
                .build();
        ViewCompat.dispatchApplyWindowInsets(content, insets);
        assertEquals(10, content.getPaddingLeft());
        // The status bar's top inset does not pad the content; it goes to the app bar instead.
        assertEquals(0, content.getPaddingTop());
        assertEquals(20, content.getPaddingRight());
        assertEquals(30, content.getPaddingBottom());
        assertEquals(40, appBar.getPaddingTop());
        // The status bar takes the status_bar color resource.
        assertEquals(activity.getColor(R.color.status_bar), activity.getWindow().getStatusBarColor());
    }

    @Test
    public void circuitPagesLoadTheirShippedAssets() throws Exception {
        FragmentActivity activity = AppLauncher.start();
        String[] pages = {"RL_LPF.html", "RL_HPF.html"};
        for (int tab = 0; tab < 2; tab++) {
            WebView web = AppLauncher.openTab(activity, tab).findViewById(R.id.webView1);
            // Robolectric's WebView shadow records the last URL loaded, here the asset page of
            // each tab.
            assertEquals("file:///android_asset/" + pages[tab], shadowOf(web).getLastLoadedUrl());
            try (InputStream in = activity.getAssets().open(pages[tab])) {
                // The \A delimiter makes next() return the whole stream as one token.
                assertTrue(new Scanner(in).useDelimiter("\\A").next().contains("fc = R / (2&pi;L)"));
            }
        }
    }
}
