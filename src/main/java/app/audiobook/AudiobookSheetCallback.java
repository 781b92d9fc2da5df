package app.audiobook;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import databinding.MiniPlayerBinding;

import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;

/**
 * Reacts only to the expanded and collapsed states. Every other state is ignored.
 */
public final class AudiobookSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final AudiobookFragment fragment;

    public AudiobookSheetCallback(AudiobookFragment audiobookFragment) {
        this.fragment = audiobookFragment;
    }

    /**
     * Nothing follows the drag itself. The layout changes only once a state is reached.
     */
    @Override
    public void onSlide(View view, float f) {
    }

    @Override
    public void onStateChanged(View view, int i) {
        BottomSheetBehavior bottomSheetBehavior;
        // 3 = expanded, 4 = collapsed
        if (i != 3) {
            if (i == 4) {
                MiniPlayerBinding miniPlayerBinding = this.fragment.miniPlayerBinding;
                if (miniPlayerBinding == null) {
                    m4.c_2.i("miniPlayerBinding");
                    throw null;
                }
                // Runs on the container before collapsedConstraints receives it, in the same order
                // as the expanded branch.
                h1.k_2.a(miniPlayerBinding.container, null);
                MiniPlayerBinding miniPlayerBinding2 = this.fragment.miniPlayerBinding;
                if (miniPlayerBinding2 == null) {
                    m4.c_2.i("miniPlayerBinding");
                    throw null;
                }
                this.fragment.collapsedConstraints.b(miniPlayerBinding2.container);
                bottomSheetBehavior = this.fragment.mBottomSheetBehavior;
                if (bottomSheetBehavior != null) {
                    // Both states set the same behavior flag, so the branches differ only in which
                    // constraint set gets the container.
                    bottomSheetBehavior.E = true;
                } else {
                    m4.c_2.i("mBottomSheetBehavior");
                    throw null;
                }
            }
        } else {
            MiniPlayerBinding miniPlayerBinding3 = this.fragment.miniPlayerBinding;
            if (miniPlayerBinding3 == null) {
                m4.c_2.i("miniPlayerBinding");
                throw null;
            }
            h1.k_2.a(miniPlayerBinding3.container, null);
            MiniPlayerBinding miniPlayerBinding4 = this.fragment.miniPlayerBinding;
            if (miniPlayerBinding4 == null) {
                m4.c_2.i("miniPlayerBinding");
                throw null;
            }
            this.fragment.expandedConstraints.b(miniPlayerBinding4.container);
            bottomSheetBehavior = this.fragment.mBottomSheetBehavior;
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.E = true;
            } else {
                m4.c_2.i("mBottomSheetBehavior");
                throw null;
            }
        }
    }
}
