/*
 * Binds the audiobook mini player from a view that is already inflated. bind looks up sixteen
 * controls one at a time and wraps them with the root. The constructor is private, so bind is the
 * only way to get an instance. Each lookup has its own null check, so the first missing view stops
 * the bind and the exception names that view's resource id. There is no inflate here: the caller
 * inflates or includes the layout and passes its root in.
 */
package org.talvalio.instructor9.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.talvalio.instructor9.R;

/**
 * View binding of layout/mini_player.xml (the audiobook mini player), written in the style of a generated one.
 */
public final class MiniPlayerBinding implements ViewBinding {
    /**
     * The root is private and is reached only through getRoot, typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * The fields are declared in the same order as the constructor's parameters and the lookups in
     * bind.
     */
    public final ImageButton btnNextTrack;
    public final ImageButton btnPlayPause;
    public final ImageButton btnPrevTrack;
    public final ImageButton ibBookmarkAudio;
    public final ImageButton ibCloseButton;
    public final ImageButton ibCollapseButton;
    public final ImageButton ibDecrementSpeed;
    public final ImageButton ibForward30;
    public final ImageButton ibIncrementSpeed;
    public final ImageButton ibRewind30;
    public final SeekBar seekBar;
    public final TextView tvChapterName;
    public final TextView tvChapterNumber;
    public final TextView tvDuration;
    public final TextView tvElapsedTime;
    public final TextView tvSpeed;

    /**
     * Only bind calls this constructor, with seventeen arguments in declared order. Adding or
     * moving a field means changing the constructor, the lookups and that call together.
     */
    private MiniPlayerBinding(ConstraintLayout rootView, ImageButton btnNextTrack, ImageButton btnPlayPause, ImageButton btnPrevTrack, ImageButton ibBookmarkAudio, ImageButton ibCloseButton, ImageButton ibCollapseButton, ImageButton ibDecrementSpeed, ImageButton ibForward30, ImageButton ibIncrementSpeed, ImageButton ibRewind30, SeekBar seekBar, TextView tvChapterName, TextView tvChapterNumber, TextView tvDuration, TextView tvElapsedTime, TextView tvSpeed) {
        this.rootView = rootView;
        this.btnNextTrack = btnNextTrack;
        this.btnPlayPause = btnPlayPause;
        this.btnPrevTrack = btnPrevTrack;
        this.ibBookmarkAudio = ibBookmarkAudio;
        this.ibCloseButton = ibCloseButton;
        this.ibCollapseButton = ibCollapseButton;
        this.ibDecrementSpeed = ibDecrementSpeed;
        this.ibForward30 = ibForward30;
        this.ibIncrementSpeed = ibIncrementSpeed;
        this.ibRewind30 = ibRewind30;
        this.seekBar = seekBar;
        this.tvChapterName = tvChapterName;
        this.tvChapterNumber = tvChapterNumber;
        this.tvDuration = tvDuration;
        this.tvElapsedTime = tvElapsedTime;
        this.tvSpeed = tvSpeed;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MiniPlayerBinding bind(View rootView) {
        // id starts at 0, but every lookup assigns it first, so a failure always reports the view
        // just searched and never 0.
        int id = 0;
        // findChildViewById is generic, so assigning its result to a typed variable casts it. If a
        // view with this id exists but is of another class, ClassCastException is thrown here
        // instead of the missing-view error.
        ImageButton btnNextTrack = ViewBindings.findChildViewById(rootView, id = R.id.btnNextTrack);
        if (btnNextTrack == null) {
            // missing only builds the exception, and throwing it here ends bind before any other
            // view is looked up.
            throw missing(rootView, id);
        }
        ImageButton btnPlayPause = ViewBindings.findChildViewById(rootView, id = R.id.btnPlayPause);
        if (btnPlayPause == null) {
            throw missing(rootView, id);
        }
        ImageButton btnPrevTrack = ViewBindings.findChildViewById(rootView, id = R.id.btnPrevTrack);
        if (btnPrevTrack == null) {
            throw missing(rootView, id);
        }
        ImageButton ibBookmarkAudio = ViewBindings.findChildViewById(rootView, id = R.id.ibBookmarkAudio);
        if (ibBookmarkAudio == null) {
            throw missing(rootView, id);
        }
        ImageButton ibCloseButton = ViewBindings.findChildViewById(rootView, id = R.id.ibCloseButton);
        if (ibCloseButton == null) {
            throw missing(rootView, id);
        }
        ImageButton ibCollapseButton = ViewBindings.findChildViewById(rootView, id = R.id.ibCollapseButton);
        if (ibCollapseButton == null) {
            throw missing(rootView, id);
        }
        ImageButton ibDecrementSpeed = ViewBindings.findChildViewById(rootView, id = R.id.ibDecrementSpeed);
        if (ibDecrementSpeed == null) {
            throw missing(rootView, id);
        }
        ImageButton ibForward30 = ViewBindings.findChildViewById(rootView, id = R.id.ibForward30);
        if (ibForward30 == null) {
            throw missing(rootView, id);
        }
        ImageButton ibIncrementSpeed = ViewBindings.findChildViewById(rootView, id = R.id.ibIncrementSpeed);
        if (ibIncrementSpeed == null) {
            throw missing(rootView, id);
        }
        ImageButton ibRewind30 = ViewBindings.findChildViewById(rootView, id = R.id.ibRewind30);
        if (ibRewind30 == null) {
            throw missing(rootView, id);
        }
        // This is the only SeekBar in the player. As with the buttons, a view of another class
        // under this id fails on the cast.
        SeekBar seekBar = ViewBindings.findChildViewById(rootView, id = R.id.seekBar);
        if (seekBar == null) {
            throw missing(rootView, id);
        }
        TextView tvChapterName = ViewBindings.findChildViewById(rootView, id = R.id.tvChapterName);
        if (tvChapterName == null) {
            throw missing(rootView, id);
        }
        TextView tvChapterNumber = ViewBindings.findChildViewById(rootView, id = R.id.tvChapterNumber);
        if (tvChapterNumber == null) {
            throw missing(rootView, id);
        }
        TextView tvDuration = ViewBindings.findChildViewById(rootView, id = R.id.tvDuration);
        if (tvDuration == null) {
            throw missing(rootView, id);
        }
        TextView tvElapsedTime = ViewBindings.findChildViewById(rootView, id = R.id.tvElapsedTime);
        if (tvElapsedTime == null) {
            throw missing(rootView, id);
        }
        // This is the last lookup; once it passes, all sixteen views are known to be non-null.
        TextView tvSpeed = ViewBindings.findChildViewById(rootView, id = R.id.tvSpeed);
        if (tvSpeed == null) {
            throw missing(rootView, id);
        }
        // The cast assumes the layout's root is a ConstraintLayout. The arguments must follow the
        // private constructor's order exactly, and many neighbours share a type, so a swap still
        // compiles.
        return new MiniPlayerBinding((ConstraintLayout) rootView, btnNextTrack, btnPlayPause, btnPrevTrack, ibBookmarkAudio, ibCloseButton, ibCollapseButton, ibDecrementSpeed, ibForward30, ibIncrementSpeed, ibRewind30, seekBar, tvChapterName, tvChapterNumber, tvDuration, tvElapsedTime, tvSpeed);
    }

    /**
     * Returning the exception rather than throwing it lets each check end in a throw statement the
     * compiler sees as final. The id is resolved through the root's resources, and an id they
     * don't know makes getResourceName throw instead.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
