/*
 * Pairs the courses screen's FrameLayout root with the binding of its coming-soon layout. The
 * caller builds both and passes them in, and getRoot returns the frame.
 */
package org.talvalio.instructor9.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout courses_fragment.
 */
public final class CoursesFragmentBinding implements ViewBinding {
    public final FrameLayout root;
    public final LayoutComingSoonBinding comingSoon;

    public CoursesFragmentBinding(FrameLayout root, LayoutComingSoonBinding comingSoon) {
        this.root = root;
        this.comingSoon = comingSoon;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
