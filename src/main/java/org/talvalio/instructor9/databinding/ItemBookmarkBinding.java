/*
 * Inflates and binds one bookmark row of the bookmark sheet. inflate builds the row and hands it
 * to bind, which finds each child view in turn. bind stops at the first missing view and names its
 * resource id. Because the constructor is private, inflate and bind are the only ways to get an
 * instance.
 */
package org.talvalio.instructor9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.talvalio.instructor9.R;

/**
 * View binding of layout/item_bookmark.xml (one bookmark row of the bookmark sheet), written in the style of a generated one.
 */
public final class ItemBookmarkBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton ibDeleteBookmark;
    public final TextView tvBookmarkName;
    public final TextView tvBookmarkTime;

    private ItemBookmarkBinding(LinearLayout rootView, ImageButton ibDeleteBookmark, TextView tvBookmarkName, TextView tvBookmarkTime) {
        this.rootView = rootView;
        this.ibDeleteBookmark = ibDeleteBookmark;
        this.tvBookmarkName = tvBookmarkName;
        this.tvBookmarkTime = tvBookmarkTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemBookmarkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is passed false so that it returns the row itself rather than parent, which
        // bind needs as its root. Attaching to parent, when asked for, is done by hand.
        View root = inflater.inflate(R.layout.item_bookmark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBookmarkBinding bind(View rootView) {
        // id follows the view being looked up, so a failure can name exactly that view. The
        // starting 0 is always overwritten before it is read.
        int id = 0;
        // Assigning id inside the call keeps the searched id and the id reported on failure the
        // same.
        ImageButton ibDeleteBookmark = ViewBindings.findChildViewById(rootView, id = R.id.ibDeleteBookmark);
        if (ibDeleteBookmark == null) {
            throw missing(rootView, id);
        }
        TextView tvBookmarkName = ViewBindings.findChildViewById(rootView, id = R.id.tvBookmarkName);
        if (tvBookmarkName == null) {
            throw missing(rootView, id);
        }
        TextView tvBookmarkTime = ViewBindings.findChildViewById(rootView, id = R.id.tvBookmarkTime);
        if (tvBookmarkTime == null) {
            throw missing(rootView, id);
        }
        // The cast assumes the layout's root is a LinearLayout; any other root throws
        // ClassCastException.
        return new ItemBookmarkBinding((LinearLayout) rootView, ibDeleteBookmark, tvBookmarkName, tvBookmarkTime);
    }

    /**
     * Builds, but does not throw, the exception, so each check reads as a throw statement. The id
     * is turned into its full resource name, in the form package:id/name, through the root's
     * resources. An id those resources don't know makes getResourceName throw instead.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
