package app.circuit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Four fixed tabs: low-pass, high-pass, cutoff calculator and component finder.
 */
public class ComponentPagerAdapter extends FragmentPagerAdapter {
    // fragment
    final int pageCount = 4;
    public Fragment[] pages;


    public ComponentPagerAdapter(FragmentManager fm) {
        super(fm);
        // pages holds the fragment most recently created for each position.
        pages = new Fragment[pageCount];

    }

    /**
     * Returns the total number of entries available in this pager.
     *
     * @return The total number of entries.
     */
    @Override
    public int getCount() {
        // Must match the cases in getPageTitle and getItem; positions run from 0 to 3.
        return pageCount;
    }

    /**
     * Return the title of the item at {@code position}.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "LPF";
            case 1:
                return "HPF";
            case 2:
                return "Cutoff freq";
            case 3:
                return "Component values";
        }
        // Positions out of range reuse the last tab's title.
        return "Component values";
    }


    /**
     * Return the Fragment associated with a specified position.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Each call builds a new fragment and replaces the stored one for that position.
                pages[0] = new LowPassFragment();
                return pages[0];
            case 1:
                pages[1] = new HighPassFragment();
                return pages[1];
            case 2:
                pages[2] = new CutoffFragment();
                return pages[2];
            case 3:
                pages[3] = new FrequencyCompFragment();
                return pages[3];
        }

        // Positions outside 0 to 3 return null.
        return null;
    }


}
