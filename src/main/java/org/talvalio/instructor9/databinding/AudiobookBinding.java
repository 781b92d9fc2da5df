/*
 * Binds the audiobook screen's views: tabs with a pager, three bottom sheets (options, bookmarks,
 * music), the mini player, an offline notice and a transparent background. inflate creates the
 * layout and passes it to bind. bind looks up each view by id, and for the three included layouts
 * it builds their own bindings from the roots it found, so one call yields the whole nested tree.
 * The first missing view stops binding with a NullPointerException that names its id.
 */
package org.talvalio.instructor9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import org.talvalio.instructor9.R;

/**
 * View binding of layout/audiobook_fragment.xml (AudiobookFragment), written in the style of a generated one.
 */
public final class AudiobookBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final TabLayout audiobookTabLayout;
    public final ViewPager2 audiobookFragmentPager;
    public final CoordinatorLayout audiobookOptionsSheet;
    /**
     * Nested binding built by AudiobookOptionsBinding.bind, so the options sheet's own required
     * views are checked as well.
     */
    public final AudiobookOptionsBinding audiobookOptionsBottomSheetLayout;
    public final CoordinatorLayout bookmarkSheet;
    public final BookmarkSheetBinding bookmarkSheetLayout;
    public final ImageButton ibAudioboookOptions;
    public final MiniPlayerBinding miniPlayerLayout;
    public final CoordinatorLayout musicSheet;
    public final TextView noInternetView;
    public final View vAudiobookTransparentBg;

    private AudiobookBinding(CoordinatorLayout rootView, TabLayout audiobookTabLayout, ViewPager2 audiobookFragmentPager, CoordinatorLayout audiobookOptionsSheet, AudiobookOptionsBinding audiobookOptionsBottomSheetLayout, CoordinatorLayout bookmarkSheet, BookmarkSheetBinding bookmarkSheetLayout, ImageButton ibAudioboookOptions, MiniPlayerBinding miniPlayerLayout, CoordinatorLayout musicSheet, TextView noInternetView, View vAudiobookTransparentBg) {
        this.rootView = rootView;
        this.audiobookTabLayout = audiobookTabLayout;
        this.audiobookFragmentPager = audiobookFragmentPager;
        this.audiobookOptionsSheet = audiobookOptionsSheet;
        this.audiobookOptionsBottomSheetLayout = audiobookOptionsBottomSheetLayout;
        this.bookmarkSheet = bookmarkSheet;
        this.bookmarkSheetLayout = bookmarkSheetLayout;
        this.ibAudioboookOptions = ibAudioboookOptions;
        this.miniPlayerLayout = miniPlayerLayout;
        this.musicSheet = musicSheet;
        this.noInternetView = noInternetView;
        this.vAudiobookTransparentBg = vAudiobookTransparentBg;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static AudiobookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the inflater use the parent only for layout
        // params and return the layout's own root. Attaching is then done by hand, so bind still
        // receives the real root rather than the parent.
        View root = inflater.inflate(R.layout.audiobook_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static AudiobookBinding bind(View rootView) {
        // Each lookup assigns the id it searches for to id, so missing() reports exactly the view
        // that failed. Every throw follows such an assignment, so the starting 0 is never
        // reported.
        int id = 0;
        TabLayout audiobookTabLayout = ViewBindings.findChildViewById(rootView, id = R.id.audiobookTabLayout);
        if (audiobookTabLayout == null) {
            throw missing(rootView, id);
        }
        ViewPager2 audiobookFragmentPager = ViewBindings.findChildViewById(rootView, id = R.id.audiobookFragmentPager);
        if (audiobookFragmentPager == null) {
            throw missing(rootView, id);
        }
        CoordinatorLayout audiobookOptionsSheet = ViewBindings.findChildViewById(rootView, id = R.id.audiobookOptionsSheet);
        if (audiobookOptionsSheet == null) {
            throw missing(rootView, id);
        }
        // An include is looked up as a plain View and then bound, because the id belongs to the
        // included layout's root, not to a single widget type.
        View audiobookOptionsBottomSheetLayoutRoot = ViewBindings.findChildViewById(rootView, id = R.id.audiobookOptionsBottomSheetLayout);
        if (audiobookOptionsBottomSheetLayoutRoot == null) {
            throw missing(rootView, id);
        }
        // If the options sheet lacks one of its own views, the exception comes from
        // AudiobookOptionsBinding with that view's id, before the remaining outer views are
        // checked.
        AudiobookOptionsBinding audiobookOptionsBottomSheetLayout = AudiobookOptionsBinding.bind(audiobookOptionsBottomSheetLayoutRoot);
        CoordinatorLayout bookmarkSheet = ViewBindings.findChildViewById(rootView, id = R.id.bookmarkSheet);
        if (bookmarkSheet == null) {
            throw missing(rootView, id);
        }
        View bookmarkSheetLayoutRoot = ViewBindings.findChildViewById(rootView, id = R.id.bookmarkSheetLayout);
        if (bookmarkSheetLayoutRoot == null) {
            throw missing(rootView, id);
        }
        BookmarkSheetBinding bookmarkSheetLayout = BookmarkSheetBinding.bind(bookmarkSheetLayoutRoot);
        ImageButton ibAudioboookOptions = ViewBindings.findChildViewById(rootView, id = R.id.ibAudioboookOptions);
        if (ibAudioboookOptions == null) {
            throw missing(rootView, id);
        }
        View miniPlayerLayoutRoot = ViewBindings.findChildViewById(rootView, id = R.id.miniPlayerLayout);
        if (miniPlayerLayoutRoot == null) {
            throw missing(rootView, id);
        }
        MiniPlayerBinding miniPlayerLayout = MiniPlayerBinding.bind(miniPlayerLayoutRoot);
        CoordinatorLayout musicSheet = ViewBindings.findChildViewById(rootView, id = R.id.musicSheet);
        if (musicSheet == null) {
            throw missing(rootView, id);
        }
        TextView noInternetView = ViewBindings.findChildViewById(rootView, id = R.id.noInternetView);
        if (noInternetView == null) {
            throw missing(rootView, id);
        }
        View vAudiobookTransparentBg = ViewBindings.findChildViewById(rootView, id = R.id.vAudiobookTransparentBg);
        if (vAudiobookTransparentBg == null) {
            throw missing(rootView, id);
        }
        // The cast requires the layout root to be a CoordinatorLayout. Any other root throws a
        // ClassCastException, and only after every child lookup has succeeded.
        return new AudiobookBinding((CoordinatorLayout) rootView, audiobookTabLayout, audiobookFragmentPager, audiobookOptionsSheet, audiobookOptionsBottomSheetLayout, bookmarkSheet, bookmarkSheetLayout, ibAudioboookOptions, miniPlayerLayout, musicSheet, noInternetView, vAudiobookTransparentBg);
    }

    /**
     * Returns the exception instead of throwing it, so each check site reads throw missing(...).
     * getResourceName turns the numeric id into its resource name, so a missing musicSheet, for
     * example, is reported by name and not by number.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
