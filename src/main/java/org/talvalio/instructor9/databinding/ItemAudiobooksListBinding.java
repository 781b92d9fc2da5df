/*
 * Keeps the views of one audiobook chapter row: a bookmark check box, the options and play/pause
 * buttons, a circular progress bar and three texts. The class has no bind or inflate method, so
 * whoever builds it must find each view first. The root is private and is reached through getRoot,
 * typed as ConstraintLayout.
 */
package org.talvalio.instructor9.databinding;

import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/item_audiobooks_list.xml (one audiobook chapter row), written in the style of a generated one.
 */
public final class ItemAudiobooksListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CheckBox btnAudioBookmark;
    public final ImageButton btnAudioOptions;
    public final ImageButton btnPlayPauseAudio;
    public final ProgressBar circularProgressbar;
    public final TextView tvAudioDuration;
    public final TextView tvAudioNumber;
    public final TextView tvAudioTitle;

    /**
     * Arguments are stored as given, unchecked. The two ImageButtons and the three trailing
     * TextViews can be swapped without a compile error.
     */
    public ItemAudiobooksListBinding(ConstraintLayout rootView, CheckBox btnAudioBookmark, ImageButton btnAudioOptions, ImageButton btnPlayPauseAudio, ProgressBar circularProgressbar, TextView tvAudioDuration, TextView tvAudioNumber, TextView tvAudioTitle) {
        this.rootView = rootView;
        this.btnAudioBookmark = btnAudioBookmark;
        this.btnAudioOptions = btnAudioOptions;
        this.btnPlayPauseAudio = btnPlayPauseAudio;
        this.circularProgressbar = circularProgressbar;
        this.tvAudioDuration = tvAudioDuration;
        this.tvAudioNumber = tvAudioNumber;
        this.tvAudioTitle = tvAudioTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
