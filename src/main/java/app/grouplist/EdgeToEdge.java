/*
 * Lets the activity draw under the system bars while padding its views so content stays clear of
 * them. Nothing happens unless the layout has the content view. Then an insets listener pads the
 * content view's sides and bottom and the app bar's top. The window's bar colors, icon appearance
 * and contrast settings are also set, some only on newer API levels.
 */
package app.grouplist;

import android.app.Activity;
import android.os.Build;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

public abstract class EdgeToEdge {

    public static void applyEdgeToEdge(Activity activity) {
        if (activity.findViewById(ViewIds.content) != null) {
            ViewCompat.setOnApplyWindowInsetsListener(activity.findViewById(ViewIds.content), (v, insets) -> {
                // The side and bottom insets pad the content view, the top inset pads the bar view.
                Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                v.setPadding(barInsets.left, 0, barInsets.right, barInsets.bottom);
                Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                activity.findViewById(ViewIds.appBar).setPadding(0, statusBarInsets.top, 0, 0);
                // Consuming the insets stops them from reaching child views, so they are not
                // applied a second time.
                return WindowInsetsCompat.CONSUMED;
            });

            activity.getWindow().setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            activity.getWindow().setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            // A light status-bar appearance, which gives dark icons, is requested whenever
            // NightModeCheck reports day mode.
            WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow()
                    .getDecorView()).setAppearanceLightStatusBars(!NightModeCheck.isNightMode(activity));

            int currentapiVersion = Build.VERSION.SDK_INT;
            // Replaces the transparent status bar color set above, so only the navigation bar
            // stays transparent.
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(StatusBarColors.statusBarColor));

            if (currentapiVersion >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(0);
            }

            // Navigation bar icons stay light; on Android 10 and later the system is also kept
            // from adding a contrast scrim behind that bar.
            WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView()).setAppearanceLightNavigationBars(false);
            if (currentapiVersion >= Build.VERSION_CODES.Q) {
                activity.getWindow().setNavigationBarContrastEnforced(false);
            }
        }
    }
}
