/*
 * One binding type serves two fragment layouts, which are told apart only by the variant number
 * stored alongside the views. Nothing in this class reads variant, so what 0 and 1 change is up to
 * the code that uses the binding.
 */
package org.talvalio.instructor9.databinding;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding shared by layout/fragment_bookmarked_audiobooks.xml (variant 0) and
 * layout/fragment_downloaded_audiobooks.xml (variant 1): a chapter list and its empty text. The
 * fragments look the views up and pass them in.
 */
public final class FragmentAudiobooksBinding implements ViewBinding {
    /**
     * Unlike the list and empty-text fields, the root is private and reachable only through
     * getRoot.
     */
    private final NestedScrollView rootView;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final int variant;

    public FragmentAudiobooksBinding(NestedScrollView rootView, RecyclerView recyclerView, TextView emptyView, int variant) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.variant = variant;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
