/*
 * Gives ViewPager2 three pages and builds a new fragment for a position whenever the pager asks
 * for one. TabStrategies titles the same three positions.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.audiobook.AllAudiobooksFragment;
import app.audiobook.BookmarkedAudiobooksFragment;
import app.audiobook.DownloadedAudiobooksFragment;

/**
 * The Audiobook tab's pages, in the order of AudiobookFilter: All, Downloaded, Bookmarked.
 */
public final class AudiobookPagerAdapter extends FragmentStateAdapter {
    public AudiobookPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            // Position 0, and any position other than 1 or 2, gets the All page.
            case 1:
                return new DownloadedAudiobooksFragment();
            case 2:
                return new BookmarkedAudiobooksFragment();
            default:
                return new AllAudiobooksFragment();
        }
    }
}
