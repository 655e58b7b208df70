/*
 * A named group of list items; findPosition turns a flat list index into a group index and a child
 * index.
 */
package app.grouplist;

import java.util.ArrayList;

public class ComponentGroup {
    String name ="";
    ArrayList items = new ArrayList();
    public ComponentGroup(String s)
    {
        name = s;
    }

    /**
     * Subtracts each group's size in turn: sizes 3 and 2 with index 4 give group 1, child 1. An
     * index at or past the total makes groups.get throw.
     */
    public static ItemPosition findPosition(ArrayList groups, int child)
    {
        ItemPosition mp = new ItemPosition();
        int group=0;
        while(child>=((ComponentGroup)groups.get(group)).getItems().size())
        {
            child = child-((ComponentGroup)groups.get(group)).getItems().size();
            group++;
        }
        mp.groupIndex = group;
        mp.childIndex = child;
        return mp;

    }

    public ArrayList getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public void setItems(ArrayList i) {
        items = i;
    }
}
