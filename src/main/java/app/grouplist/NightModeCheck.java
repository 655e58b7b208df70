/*
 * Reports day mode for every activity; EdgeToEdge uses it for the status-bar icons.
 */
package app.grouplist;

import android.app.Activity;

public abstract class NightModeCheck {
    public static boolean isNightMode(Activity activity) {
        return false;
    }
}
