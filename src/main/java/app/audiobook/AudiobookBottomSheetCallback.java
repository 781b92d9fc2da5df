/*
 * Reacts to a bottom sheet's state changes by showing or hiding the audiobook fragment's
 * translucent backdrop view and by hiding the fragment's options sheet. Settling and expanded make
 * the backdrop VISIBLE, hidden removes it with GONE, and collapsed sets the options sheet to
 * STATE_HIDDEN. Any other state, such as dragging, changes nothing, and slide offsets are ignored.
 * The fragment's binding and options-sheet fields must be set before the first state change it
 * handles, or Kotlin's UninitializedPropertyAccessException is thrown.
 */
package app.audiobook;

import android.view.View;

import org.talvalio.instructor9.databinding.AudiobookBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AudiobookBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final AudiobookFragment fragment;

    public AudiobookBottomSheetCallback(AudiobookFragment audiobookFragment) {
        super();
        this.fragment = audiobookFragment;
    }

    /**
     * Left empty: the backdrop switches only on whole states, never gradually with the slide
     * offset.
     */
    @Override
    public void onSlide(View view, float slideOffset) {
    }

    @Override
    public void onStateChanged(View view, int newState) {
        AudiobookBinding binding;
        // The nested checks form a state dispatch. Settling and expanded both fall through to the
        // shared VISIBLE call at the end, while collapsed and hidden return early.
        if (newState != BottomSheetBehavior.STATE_SETTLING) {
            if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                if (newState != BottomSheetBehavior.STATE_COLLAPSED) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        AudiobookBinding binding2 = this.fragment.binding;
                        if (binding2 != null) {
                            binding2.vAudiobookTransparentBg.setVisibility(View.GONE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // Dragging, half-expanded or any other state returns here without touching
                        // a view.
                        return;
                    }
                } else if (this.fragment.mAudiobookOptionsBottomSheet != null) {
                    this.fragment.mAudiobookOptionsBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAudiobookOptionsBottomSheet");
                    throw null;
                }
            } else {
                binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else {
            binding = this.fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Reached only for STATE_SETTLING and STATE_EXPANDED, with binding already checked as
        // non-null on both paths.
        binding.vAudiobookTransparentBg.setVisibility(View.VISIBLE);
    }
}
