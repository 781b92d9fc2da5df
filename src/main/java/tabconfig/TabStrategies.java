/*
 * Titles each tab by its position, so the position must be 0, 1 or 2 and the order must match the
 * three pages of AudiobookPagerAdapter. Any other position throws ArrayIndexOutOfBoundsException.
 */
package tabconfig;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.talvalio.instructor9.R;

/**
 * Tab titles of the Audiobook tab's pager (see pager.AudiobookPagerAdapter).
 */
public enum TabStrategies implements TabLayoutMediator.TabConfigurationStrategy {
    AUDIOBOOK;

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        int[] titles = {R.string.audiobook_tab_all, R.string.audiobook_tab_downloaded, R.string.audiobook_tab_bookmarked};
        tab.setText(titles[position]);
    }
}
