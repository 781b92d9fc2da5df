package app.audiobook;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;

public final class CollapseSheetAction extends ha.j_2 implements ga.a_2 {
    public final AudiobookFragment fragment;

    public CollapseSheetAction(AudiobookFragment audiobookFragment) {
        super(0);
        this.fragment = audiobookFragment;
    }

    /**
     * Reads mBottomSheetBehavior when this runs, not at construction, so the fragment may assign
     * it after this object is made.
     */
    @Override
    public Object a() {
        BottomSheetBehavior<CoordinatorLayout> bottomSheetBehavior = this.fragment.mBottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.C(false);
            return y9.j_2.a;
        }
        m4.c_2.i("mBottomSheetBehavior");
        throw null;
    }
}
