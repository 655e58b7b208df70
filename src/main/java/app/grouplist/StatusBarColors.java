/*
 * Color resource ID that EdgeToEdge applies to the status bar.
 */
package app.grouplist;

public abstract class StatusBarColors {
    public static final int statusBarColor = 2131099707;
}
