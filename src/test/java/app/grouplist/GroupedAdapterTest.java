/*
 * Checks GroupedAdapter and ComponentGroup.findPosition with small made-up groups. The adapter
 * shows the items of all groups as one flat list, and findPosition maps a flat position back to a
 * group and to an item within it.
 */
package app.grouplist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.peterhohsy.rlcircuit.AppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GroupedAdapterTest {

    static ComponentGroup group(String name, int rows) {
        ComponentGroup g = new ComponentGroup(name);
        for (int i = 0; i < rows; i++) {
            // Row i of a group gets the title name+i and the subtitle "row "+i, so the test can
            // tell every row apart.
            g.getItems().add(new ResultRow(android.R.drawable.ic_menu_info_details, name + i, "row " + i, ""));
        }
        return g;
    }

    @Test
    public void showsTheRowsOfAllGroupsWithEachGroupsNameOnItsFirstRow() throws Exception {
        FragmentActivity activity = AppLauncher.start();
        ListView list = new ListView(activity);
        list.setAdapter(new GroupedAdapter(activity, new ArrayList<>(Arrays.asList(group("R", 3), group("L", 2)))));

        assertEquals(5, list.getAdapter().getCount());
        String[] titles = {"R0", "R1", "R2", "L0", "L1"};
        for (int i = 0; i < 5; i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Flat positions 0 and 3 are the first items of R (3 rows) and L (2 rows); only those
            // rows show the group header.
            boolean first = i == 0 || i == 3;
            assertEquals(first ? View.VISIBLE : View.GONE, row.findViewById(ViewIds.groupRow).getVisibility());
            assertEquals(View.VISIBLE, row.findViewById(ViewIds.itemRow).getVisibility());
            assertEquals(titles[i], ((TextView) row.findViewById(ViewIds.title)).getText().toString());
            // charAt(1) is the row's digit in its title, which holds only while each group has
            // fewer than ten rows.
            assertEquals("row " + titles[i].charAt(1), ((TextView) row.findViewById(ViewIds.subtitle)).getText().toString());
            assertEquals(android.R.drawable.ic_menu_info_details,
                    shadowOf(((ImageView) row.findViewById(ViewIds.icon)).getDrawable()).getCreatedFromResId());
            if (first) {
                assertEquals(i == 0 ? "R" : "L", ((TextView) row.findViewById(ViewIds.groupName)).getText().toString());
            }
        }
    }

    @Test
    public void findPositionCountsThroughLaterGroupsAndSkipsEmptyOnes() {
        ArrayList groups = new ArrayList<>(Arrays.asList(group("a", 2), group("b", 0), group("c", 2)));
        ItemPosition p = ComponentGroup.findPosition(groups, 3);
        assertEquals(2, p.groupIndex);
        // Position 3 skips a's two items (0 and 1) and the empty b, and lands on c's second item:
        // group 2, child 1.
        assertEquals(1, p.childIndex);
    }
}
