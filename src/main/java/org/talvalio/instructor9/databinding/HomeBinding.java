/*
 * Gathers the views of the home screen, under a ScrollView root, into final fields that the home
 * fragment fills after finding each view. layoutPurchaseTALVALIO is a nested binding rather than a
 * view, so the included Buy all panel is reached through its own fields, for example
 * layoutPurchaseTALVALIO.btnBuyAll. The class holds no state beyond these references.
 */
package org.talvalio.instructor9.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout home_fragment. HomeFragment finds the views and builds it.
 */
public final class HomeBinding implements ViewBinding {
    public final ScrollView rootView;
    public final ImageView imageView;
    public final ImageView imageViewPrivoVan;
    public final ImageView ivhomeBanner;
    public final ConstraintLayout layoutNavigateToAudiobook;
    public final ConstraintLayout layoutNavigateToPrivoVan;
    public final LayoutPurchaseBinding layoutPurchaseTALVALIO;
    public final LinearLayout linearLayout;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView2PrivoVan;
    /**
     * textView3 is an ImageView despite its name, and so is tvPrivoVan below. Treating either as a
     * TextView would throw ClassCastException.
     */
    public final ImageView textView3;
    public final TextView textView9;
    public final TextView textViewPrivoVan;
    public final TextView tvAppVersion;
    public final ImageView tvPrivoVan;
    public final View view;

    /**
     * Seventeen arguments, several of the same type in a row, are assigned in order without
     * checks. Swapping two TextViews or two ImageViews compiles and only shows on screen.
     */
    public HomeBinding(ScrollView rootView, ImageView imageView, ImageView imageViewPrivoVan,
            ImageView ivhomeBanner, ConstraintLayout layoutNavigateToAudiobook,
            ConstraintLayout layoutNavigateToPrivoVan, LayoutPurchaseBinding layoutPurchaseTALVALIO,
            LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView2PrivoVan,
            ImageView textView3, TextView textView9, TextView textViewPrivoVan, TextView tvAppVersion,
            ImageView tvPrivoVan, View view) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.imageViewPrivoVan = imageViewPrivoVan;
        this.ivhomeBanner = ivhomeBanner;
        this.layoutNavigateToAudiobook = layoutNavigateToAudiobook;
        this.layoutNavigateToPrivoVan = layoutNavigateToPrivoVan;
        this.layoutPurchaseTALVALIO = layoutPurchaseTALVALIO;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView2PrivoVan = textView2PrivoVan;
        this.textView3 = textView3;
        this.textView9 = textView9;
        this.textViewPrivoVan = textViewPrivoVan;
        this.tvAppVersion = tvAppVersion;
        this.tvPrivoVan = tvPrivoVan;
        this.view = view;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
