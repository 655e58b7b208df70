/*
 * Decides between the full and the free version by asking the package manager for another package:
 * finding it means full, and NameNotFoundException means free.
 */
package app.util;

import android.content.pm.PackageManager;

import com.peterhohsy.rlcircuit.Myapp;

/**
 * This build is the free version; the full version is unlocked by the full-version package being
 * installed on the device.
 */
public class LicenseChecker {
    static final String fullVersionPackage = "com.peterhohsy.rlcircuit.full";

    public static boolean isFullVersion(Myapp app) {
        try {
            // Flags 0 asks for no extra package details.
            app.getPackageManager().getPackageInfo(fullVersionPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
