/*
 * Builds an AlertDialog around a single-line text field prefilled with a default name. init must
 * run before show, and the listener field is read only when OK is clicked, so setListener may come
 * before or after init.
 */
package app.filedialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

/**
 * Asks for a file name: a name field, OK and Cancel. OK hands the name and BUTTON_OK to the
 * listener; Cancel only closes the dialog.
 */
public class FileNameDialog {
    public static final int BUTTON_OK = 1;

    AlertDialog dialog;
    EditText nameInput;
    FileNameListener listener;

    public void init(Context context, Activity activity, String title, String defaultName) {
        nameInput = new EditText(context);
        nameInput.setSingleLine(true);
        nameInput.setText(defaultName);
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(nameInput)
                .setPositiveButton("OK", (d, which) -> listener.onResult(getFileName(), BUTTON_OK))
                .setNegativeButton("Cancel", null)
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void setListener(FileNameListener l) {
        listener = l;
    }

    public String getFileName() {
        // Surrounding spaces are removed, so "  rl1 " is passed on as "rl1".
        return nameInput.getText().toString().trim();
    }
}
