/*
 * Keeps the fragment's transparent background in step with its options bottom sheet by reading and
 * writing the fragment's binding and sheet behavior fields directly. A collapse is turned into a
 * hide, so the sheet never rests collapsed.
 */
package privovan;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.talvalio.instructor_9th.ui.exam_prep.PrivoVanFragment;

// Shows the overlay while the options sheet is open and hides it once the sheet is hidden.
public final class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    public final PrivoVanFragment fragment;

    public BottomSheetStateListener(PrivoVanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(View view, int newState) {
        switch (newState) {
            // Settling counts as open, so the background appears as soon as the sheet starts
            // moving, even toward hidden; the hidden state later removes it.
            case BottomSheetBehavior.STATE_SETTLING:
            case BottomSheetBehavior.STATE_EXPANDED:
                fragment.binding.vPrivoVanTransparentBg.setVisibility(View.VISIBLE);
                break;
            case BottomSheetBehavior.STATE_COLLAPSED:
                // A collapsed sheet is hidden completely.
                fragment.mPrivoVanOptionsBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
            // Reached directly or after the collapse case above asks the behavior for the hidden
            // state.
            case BottomSheetBehavior.STATE_HIDDEN:
                fragment.binding.vPrivoVanTransparentBg.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onSlide(View view, float slideOffset) {
        // NO-OP
    }
}
