/*
 * A theme attribute resource ID constant, kept as a fixed integer.
 */
package app.grouplist;

public abstract class ThemeAttrs {
    public static final int colorPrimaryAttr = 2130771992;
}
