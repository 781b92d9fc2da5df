/*
 * Binds the bookmark sheet of the audiobook screen: a title, a text input with add and close
 * buttons, the bookmark list and an empty-state text. bind looks up all six views under the given
 * root, stops at the first one that is absent and casts the root to LinearLayout. The outer
 * audiobook binding calls it on the sheet's included root, so a failure here stops binding of the
 * whole audiobook screen.
 */
package org.talvalio.instructor9.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.talvalio.instructor9.R;

/**
 * View binding of layout/bookmark_sheet.xml (the audiobook bookmark sheet), written in the style of a generated one.
 */
public final class BookmarkSheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton addButton;
    public final RecyclerView bookmarksList;
    public final ImageButton closeButton;
    public final TextView emptyView;
    public final EditText input;
    public final TextView titleText;

    private BookmarkSheetBinding(LinearLayout rootView, ImageButton addButton, RecyclerView bookmarksList, ImageButton closeButton, TextView emptyView, EditText input, TextView titleText) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.bookmarksList = bookmarksList;
        this.closeButton = closeButton;
        this.emptyView = emptyView;
        this.input = input;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BookmarkSheetBinding bind(View rootView) {
        // Holds the id of the current lookup. If input is absent, for example, the exception names
        // input and not one of the views already found.
        int id = 0;
        ImageButton addButton = ViewBindings.findChildViewById(rootView, id = R.id.addButton);
        if (addButton == null) {
            throw missing(rootView, id);
        }
        RecyclerView bookmarksList = ViewBindings.findChildViewById(rootView, id = R.id.bookmarksList);
        if (bookmarksList == null) {
            throw missing(rootView, id);
        }
        ImageButton closeButton = ViewBindings.findChildViewById(rootView, id = R.id.closeButton);
        if (closeButton == null) {
            throw missing(rootView, id);
        }
        TextView emptyView = ViewBindings.findChildViewById(rootView, id = R.id.emptyView);
        if (emptyView == null) {
            throw missing(rootView, id);
        }
        EditText input = ViewBindings.findChildViewById(rootView, id = R.id.input);
        if (input == null) {
            throw missing(rootView, id);
        }
        TextView titleText = ViewBindings.findChildViewById(rootView, id = R.id.titleText);
        if (titleText == null) {
            throw missing(rootView, id);
        }
        // Arguments must follow the private constructor's order. addButton and closeButton share a
        // type, so swapping them would compile yet wire the wrong buttons.
        return new BookmarkSheetBinding((LinearLayout) rootView, addButton, bookmarksList, closeButton, emptyView, input, titleText);
    }

    /**
     * The id is resolved against the root's resources, so the message shows the view's resource
     * name and not its number.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
