/*
 * Two style resource ID constants, kept as fixed integers.
 */
package app.grouplist;

public abstract class StyleRes {
    public static final int dialogStyle = 2131886102;
    public static final int buttonStyle = 2131886104;
}
