/*
 * Confirms a save with a long toast that names the full file path.
 */
package app.util;

import android.app.Activity;
import android.widget.Toast;

public class FileUtils {

    public static void notifyFileSaved(Activity activity, String filename) {
        Toast.makeText(activity, "Saved to " + filename, Toast.LENGTH_LONG).show();
    }
}
