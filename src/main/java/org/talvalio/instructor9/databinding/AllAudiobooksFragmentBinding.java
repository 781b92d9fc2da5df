/*
 * Groups the views of the all-audiobooks screen: the downloaded and online lists, the buy-all and
 * listen-more controls, and a divider. All but one view are passed in unchecked. The online
 * section is found by id under the scroll root, so the root must already be inflated when the
 * constructor runs.
 */
package org.talvalio.instructor9.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.talvalio.instructor9.R;

/**
 * View binding of layout/all_audiobooks_fragment.xml. AllAudiobooksFragment looks up the views it
 * needs and passes them in; the online section's layout is looked up here.
 */
public final class AllAudiobooksFragmentBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final View blackLine;
    public final TextView btnBuyAll;
    public final ConstraintLayout listenMoreLayout;
    public final RecyclerView rvAllDownloadedAudiobooks;
    public final RecyclerView rvAllOnlineAudiobooks;
    public final TextView tvListenMore;
    public final ConstraintLayout onlineAudiobooksLayout;

    public AllAudiobooksFragmentBinding(NestedScrollView rootView, View blackLine, TextView btnBuyAll,
            ConstraintLayout listenMoreLayout, RecyclerView rvAllDownloadedAudiobooks,
            RecyclerView rvAllOnlineAudiobooks, TextView tvListenMore) {
        this.rootView = rootView;
        this.blackLine = blackLine;
        this.btnBuyAll = btnBuyAll;
        this.listenMoreLayout = listenMoreLayout;
        this.rvAllDownloadedAudiobooks = rvAllDownloadedAudiobooks;
        this.rvAllOnlineAudiobooks = rvAllOnlineAudiobooks;
        this.tvListenMore = tvListenMore;
        // ViewBindings.findChildViewById returns null when no descendant has that id. A layout
        // without this section therefore leaves onlineAudiobooksLayout null, and callers must
        // check it before use.
        this.onlineAudiobooksLayout = ViewBindings.findChildViewById(rootView, R.id.onlineAudiobooksLayout);
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
