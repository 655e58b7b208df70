/*
 * Application subclass that also tells the rest of the app where to save files, as an absolute
 * path.
 */
package com.peterhohsy.rlcircuit;

import android.app.Application;

/**
 * The application named in the manifest.
 */
public class Myapp extends Application {

    /**
     * The folder that CSV files are saved into: the app's own folder on shared storage, which
     * Android creates when missing and which the app may write without a permission.
     */
    public String getSaveFolder() {
        return getExternalFilesDir(null).getAbsolutePath();
    }
}
