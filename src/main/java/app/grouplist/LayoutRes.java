/*
 * Fixed layout resource IDs; GroupedAdapter inflates listItemLayout for new rows.
 */
package app.grouplist;

public abstract class LayoutRes {
    public static final int headerLayout = 2131492893;
    public static final int emptyLayout = 2131492953;
    public static final int listItemLayout = 2131492954;
}
