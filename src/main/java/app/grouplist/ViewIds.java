/*
 * Aliases resource ids under short names so that grouplist code reaches its views through this
 * class; being abstract, the class cannot be instantiated directly.
 */
package app.grouplist;

import com.peterhohsy.rlcircuit.R;

public abstract class ViewIds {
    /**
     * The views that EdgeToEdge finds in the activity's layout and GroupedAdapter in its row layout.
     */
    public static final int content = R.id.content;
    public static final int appBar = R.id.appBar;
    public static final int title = R.id.title;
    public static final int subtitle = R.id.subtitle;
    public static final int icon = R.id.icon;
    public static final int groupRow = R.id.groupRow;
    public static final int itemRow = R.id.itemRow;
    public static final int groupName = R.id.groupName;
}
