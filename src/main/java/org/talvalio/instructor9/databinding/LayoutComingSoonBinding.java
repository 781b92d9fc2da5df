/*
 * Binds the included coming soon panel and exposes its back and close images to the screens that
 * include it. Because the constructor is private, bind is the only way to get an instance. It
 * returns only when both images are found and throws otherwise.
 */
package org.talvalio.instructor9.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.talvalio.instructor9.R;

/**
 * View binding of layout layout_coming_soon, the "coming soon" panel that Courses and Identify
 * include.
 */
public final class LayoutComingSoonBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivClose;

    private LayoutComingSoonBinding(ConstraintLayout rootView, ImageView ivBack, ImageView ivClose) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
    }

    public static LayoutComingSoonBinding bind(View rootView) {
        // id is set before each lookup, so on failure it still holds the id that was not found.
        // That is ivBack if the first lookup fails and ivClose if the second one does.
        int id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack != null) {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose != null) {
                return new LayoutComingSoonBinding((ConstraintLayout) rootView, ivBack, ivClose);
            }
        }
        // This line is reached only when a lookup failed. The message has the same shape as the
        // one built by the other bindings.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
