/*
 * Binds the free chapter card of the exam list from a view that is already inflated. bind finds
 * the check box and the card under the given root and wraps them together with that root. The
 * constructor is public as well, for callers that already hold the three views.
 */
package org.talvalio.instructor9.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.talvalio.instructor9.R;

/**
 * View binding of layout free_chapter_layout (the free chapter card of the exam list), written by
 * hand in the style of a generated one.
 */
public final class FreeChapterLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CheckBox cbCheck;
    public final CardView cvFreeChapter;

    public FreeChapterLayoutBinding(LinearLayout rootView, CheckBox cbCheck, CardView cvFreeChapter) {
        this.rootView = rootView;
        this.cbCheck = cbCheck;
        this.cvFreeChapter = cvFreeChapter;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Both children must be found, or a NullPointerException naming the layout is thrown before
     * any binding is built. rootView must be the layout's root LinearLayout, because the cast in
     * the return throws ClassCastException otherwise.
     */
    public static FreeChapterLayoutBinding bind(View rootView) {
        CheckBox cbCheck = ViewBindings.findChildViewById(rootView, R.id.cbCheck);
        CardView cvFreeChapter = ViewBindings.findChildViewById(rootView, R.id.cvFreeChapter);
        if (cbCheck == null || cvFreeChapter == null) {
            throw new NullPointerException("Missing required view in layout free_chapter_layout");
        }
        return new FreeChapterLayoutBinding((LinearLayout) rootView, cbCheck, cvFreeChapter);
    }
}
