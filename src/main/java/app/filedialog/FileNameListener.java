/*
 * Callback that FileNameDialog's OK button calls with the trimmed name.
 */
package app.filedialog;

/**
 * Told which button closed a FileNameDialog, with the name typed.
 */
public interface FileNameListener {
    void onResult(String text, int buttonId);
}
