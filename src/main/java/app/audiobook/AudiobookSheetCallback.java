/*
 * Swaps the mini player's layout when the audiobook fragment's bottom sheet settles. On expanded
 * or collapsed, it starts a delayed transition on the mini player root, applies the fragment's
 * matching layout set and keeps the sheet draggable. It reads the fragment's miniPlayerBinding and
 * mBottomSheetBehavior, so both must be set before the sheet reaches either state.
 */
package app.audiobook;

import android.view.View;

import androidx.transition.TransitionManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.talvalio.instructor9.databinding.MiniPlayerBinding;
import kotlin.jvm.internal.Intrinsics;

import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;

public final class AudiobookSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * Read afresh on every state change rather than cached, so each change sees the fragment's
     * current binding and behavior.
     */
    public final AudiobookFragment fragment;

    public AudiobookSheetCallback(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }

    @Override
    public void onSlide(View view, float slideOffset) {
    }

    @Override
    public void onStateChanged(View view, int newState) {
        BottomSheetBehavior bottomSheetBehavior;
        // 3 = expanded, 4 = collapsed
        if (newState != BottomSheetBehavior.STATE_EXPANDED) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                MiniPlayerBinding miniPlayerBinding = this.fragment.miniPlayerBinding;
                if (miniPlayerBinding == null) {
                    // throwUninitializedPropertyAccessException always throws, naming the
                    // property; the throw null after it is never reached and only ends the branch
                    // for Java's flow checks.
                    Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                    throw null;
                }
                // Runs on the container before collapsedMiniPlayerSet receives it, in the same order
                // as the expanded branch.
                TransitionManager.beginDelayedTransition(miniPlayerBinding.getRoot(), null);
                MiniPlayerBinding miniPlayerBinding2 = this.fragment.miniPlayerBinding;
                if (miniPlayerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                    throw null;
                }
                // Applying the set after the delayed transition has begun lets the constraint
                // change animate instead of jumping.
                this.fragment.getCollapsedMiniPlayerSet().applyTo(miniPlayerBinding2.getRoot());
                bottomSheetBehavior = this.fragment.mBottomSheetBehavior;
                if (bottomSheetBehavior != null) {
                    // Dragging is re-enabled in both settled states, so the sheet can be pulled
                    // the other way afterwards.
                    bottomSheetBehavior.setDraggable(true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehavior");
                    throw null;
                }
            }
        } else {
            MiniPlayerBinding miniPlayerBinding3 = this.fragment.miniPlayerBinding;
            if (miniPlayerBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                throw null;
            }
            TransitionManager.beginDelayedTransition(miniPlayerBinding3.getRoot(), null);
            MiniPlayerBinding miniPlayerBinding4 = this.fragment.miniPlayerBinding;
            if (miniPlayerBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                throw null;
            }
            this.fragment.getExpandedMiniPlayerSet().applyTo(miniPlayerBinding4.getRoot());
            bottomSheetBehavior = this.fragment.mBottomSheetBehavior;
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setDraggable(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehavior");
                throw null;
            }
        }
    }
}
