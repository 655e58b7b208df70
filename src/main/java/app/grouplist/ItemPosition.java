/*
 * Holds the group index and child index found by ComponentGroup.findPosition.
 */
package app.grouplist;

public class ItemPosition {
    public int groupIndex=0,childIndex=0;
    public ItemPosition(){};

}
