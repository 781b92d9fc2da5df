/*
 * Binds the audiobook options sheet: a minimize button plus delete-all and download-all actions
 * inside a LinearLayout. bind is the only way to build it. It requires all three views and reports
 * the first missing one by resource name; the outer audiobook binding calls it on the included
 * sheet root.
 */
package org.talvalio.instructor9.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.talvalio.instructor9.R;

/**
 * View binding of layout/audiobook_options.xml (the audiobook options sheet), written in the style of a generated one.
 */
public final class AudiobookOptionsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton ibMinimizeAudioOption;
    public final TextView tvDeleteAll;
    public final TextView tvDownloadAll;

    private AudiobookOptionsBinding(LinearLayout rootView, ImageButton ibMinimizeAudioOption, TextView tvDeleteAll, TextView tvDownloadAll) {
        this.rootView = rootView;
        this.ibMinimizeAudioOption = ibMinimizeAudioOption;
        this.tvDeleteAll = tvDeleteAll;
        this.tvDownloadAll = tvDownloadAll;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AudiobookOptionsBinding bind(View rootView) {
        // Each lookup assigns id, so missing() gets the id that failed. Views are checked in this
        // order: minimize, delete-all, download-all.
        int id = 0;
        ImageButton ibMinimizeAudioOption = ViewBindings.findChildViewById(rootView, id = R.id.ibMinimizeAudioOption);
        if (ibMinimizeAudioOption == null) {
            throw missing(rootView, id);
        }
        TextView tvDeleteAll = ViewBindings.findChildViewById(rootView, id = R.id.tvDeleteAll);
        if (tvDeleteAll == null) {
            throw missing(rootView, id);
        }
        TextView tvDownloadAll = ViewBindings.findChildViewById(rootView, id = R.id.tvDownloadAll);
        if (tvDownloadAll == null) {
            throw missing(rootView, id);
        }
        // The cast requires the passed root to be a LinearLayout, or it throws a
        // ClassCastException.
        return new AudiobookOptionsBinding((LinearLayout) rootView, ibMinimizeAudioOption, tvDeleteAll, tvDownloadAll);
    }

    /**
     * Returned for the caller to throw, so the throw stays visible at each check.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
