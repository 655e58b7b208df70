/*
 * Shows simple alert dialogs; the OK button has no listener, so clicking it only dismisses the
 * dialog.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;

public class DialogHelper {

    /**
     * A message with an OK button.
     */
    public static void showMessage(Activity activity, String title, String text) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton("OK", null)
                .show();
    }

    public static void showFullVersionPrompt(Activity activity) {
        // ComponentTabTest looks for "10 pairs" in this text.
        showMessage(activity, "Full version",
                "The free version lists at most 10 pairs. The full version lists every matching pair.");
    }
}
