/*
 * Keeps the views of the Buy all panel that Home includes; HomeBinding holds one of these as a
 * single field. Nothing here looks views up, so whoever builds it must find the nine views and
 * pass them in.
 */
package org.talvalio.instructor9.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout layout_purchase, the Buy all panel that Home includes.
 */
public final class LayoutPurchaseBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * btnBuyAll is typed as a TextView, not a Button, so click handling is attached to it like to
     * any other view.
     */
    public final TextView btnBuyAll;
    public final Guideline guideline3;
    public final ImageView imageView3;
    public final TextView textView1;
    public final TextView textView4;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;

    /**
     * Five TextViews come last in a row, so a wrong order compiles. Every argument is stored
     * unchecked.
     */
    public LayoutPurchaseBinding(ConstraintLayout rootView, TextView btnBuyAll, Guideline guideline3,
            ImageView imageView3, TextView textView1, TextView textView4, TextView textView6,
            TextView textView7, TextView textView8) {
        this.rootView = rootView;
        this.btnBuyAll = btnBuyAll;
        this.guideline3 = guideline3;
        this.imageView3 = imageView3;
        this.textView1 = textView1;
        this.textView4 = textView4;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
