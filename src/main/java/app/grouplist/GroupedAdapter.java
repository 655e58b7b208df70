/*
 * Shows a list of ComponentGroup objects as one flat ListView. getCount sums the group sizes, and
 * getItem and getView turn each flat position into a group index and a child index with
 * ComponentGroup.findPosition. The first child of every group also shows a header row with the
 * group name, and later children hide it. Every item must be a ResultRow, since getView casts to
 * it.
 */
package app.grouplist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class GroupedAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * This is the caller's list object itself, so changes the caller makes show after
     * notifyDataSetChanged.
     */
    ArrayList groups = new ArrayList();
    /**
     * Each getItem and getView call overwrites it, so it describes only the latest lookup.
     */
    ItemPosition current_position = new ItemPosition();

    public GroupedAdapter(Context ctx, ArrayList groupList) {
        inflater = LayoutInflater.from(ctx);
        groups = groupList;
    }

    @Override
    public int getCount() {
        // Empty groups add nothing: sizes 3, 0 and 2 give 5 rows, and findPosition passes over the
        // empty group because no child index is below 0.
        int total = 0;
        for (int i = 0; i < groups.size(); i++) {
            total = total + ((ComponentGroup) groups.get(i)).getItems().size();
        }
        return total;
    }


    @Override
    public Object getItem(int position) {
        current_position = ComponentGroup.findPosition(groups, position);
        return ((ComponentGroup) groups.get(current_position.groupIndex)).getItems().get(current_position.childIndex);
    }

    @Override
    public long getItemId(int position) {
        // The flat position serves as the ID, so IDs shift when the groups change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ComponentGroup g = null;
        ResultRow it = null;

        ViewHolder holder;

        // A new row is inflated once and its child views are cached in a ViewHolder tag, which
        // recycled rows reuse.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutRes.listItemLayout, null);
            holder = new ViewHolder();

            holder.title = convertView.findViewById(ViewIds.title);
            holder.subtitle = convertView.findViewById(ViewIds.subtitle);
            holder.icon = convertView.findViewById(ViewIds.icon);
            holder.firstRow = convertView.findViewById(ViewIds.groupRow);
            holder.secondRow = convertView.findViewById(ViewIds.itemRow);
            holder.groupName = convertView.findViewById(ViewIds.groupName);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        current_position = ComponentGroup.findPosition(groups, position);
        g = (ComponentGroup) groups.get(current_position.groupIndex);
        it = (ResultRow) g.getItems().get(current_position.childIndex);

        // Both branches set every visibility, because a recycled row can come from either kind of
        // position.
        if (current_position.childIndex == 0) {
            holder.firstRow.setVisibility(View.VISIBLE);
            holder.secondRow.setVisibility(View.VISIBLE);
            holder.title.setText(it.title);
            holder.subtitle.setText(it.description);
            holder.icon.setImageResource(it.iconRes);
            holder.groupName.setText(g.getName());
        } else {
            holder.firstRow.setVisibility(View.GONE);
            holder.secondRow.setVisibility(View.VISIBLE);
            holder.title.setText(it.title);
            holder.subtitle.setText(it.description);
            holder.icon.setImageResource(it.iconRes);
        }

        return convertView;
    }

    static class ViewHolder {
        TextView title;
        TextView subtitle;
        ImageView icon;
        LinearLayout firstRow, secondRow;
        TextView groupName;
    }

}
