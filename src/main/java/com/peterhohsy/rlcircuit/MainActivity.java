/*
 * Starts the app: it sets the main layout and fills the ViewPager with a ComponentPagerAdapter. It
 * then lets the window draw behind the system bars and hands inset handling to EdgeToEdge.
 */
package com.peterhohsy.rlcircuit;

import android.os.Bundle;

import androidx.core.view.WindowCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.circuit.ComponentPagerAdapter;
import app.grouplist.EdgeToEdge;

/**
 * Launcher activity: the app bar above a pager with the four tabs.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because findViewById below and in EdgeToEdge searches it.
        setContentView(R.layout.activity_main);

        ViewPager pager = findViewById(R.id.viewPager);
        pager.setAdapter(new ComponentPagerAdapter(getSupportFragmentManager()));

        // The content draws behind the system bars; EdgeToEdge pads it by their insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        EdgeToEdge.applyEdgeToEdge(this);
    }
}
