/*
 * A no-argument action that turns off hiding for the audiobook fragment's bottom sheet, so the
 * sheet cannot be moved to the hidden state until something sets hideable again.
 */
package app.audiobook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;

public final class DisableSheetHidingAction extends Lambda<Unit> implements Function0<Unit> {
    public final AudiobookFragment fragment;

    public DisableSheetHidingAction(AudiobookFragment audiobookFragment) {
        super(0);
        this.fragment = audiobookFragment;
    }

    /**
     * Reads mBottomSheetBehavior when this runs, not at construction, so the fragment may assign
     * it after this object is made.
     */
    @Override
    public Unit invoke() {
        BottomSheetBehavior<CoordinatorLayout> bottomSheetBehavior = this.fragment.mBottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setHideable(false);
            return Unit.INSTANCE;
        }
        // While the behavior is still null this throws, naming the property, so the action must
        // run only after the fragment assigns it. The throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehavior");
        throw null;
    }
}
