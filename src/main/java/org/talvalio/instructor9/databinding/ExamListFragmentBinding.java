/*
 * Binds the exam list layout used by the exam list and study deck screens: the list, an
 * empty-state text, a free chapter section, and the buy-all and listen-more controls. inflate
 * creates the layout and passes it to bind. bind finds all seven views first and then checks them
 * in one test, so the error does not say which view is absent. The free chapter include becomes
 * its own binding only after that check passes.
 */
package org.talvalio.instructor9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.talvalio.instructor9.R;

/**
 * View binding of layout exam_list_fragment (exam list and study deck screens), written by hand in
 * the style of a generated one.
 */
public final class ExamListFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View blackLine;
    public final TextView btnBuyAll;
    public final RecyclerView examListRecyclerView;
    public final FreeChapterLayoutBinding freeChapterLayout;
    public final ConstraintLayout listenMoreLayout;
    public final TextView tvListenMore;
    public final TextView tvSyviVikEmpty;

    public ExamListFragmentBinding(LinearLayout rootView, View blackLine, TextView btnBuyAll,
            RecyclerView examListRecyclerView, FreeChapterLayoutBinding freeChapterLayout,
            ConstraintLayout listenMoreLayout, TextView tvListenMore, TextView tvSyviVikEmpty) {
        this.rootView = rootView;
        this.blackLine = blackLine;
        this.btnBuyAll = btnBuyAll;
        this.examListRecyclerView = examListRecyclerView;
        this.freeChapterLayout = freeChapterLayout;
        this.listenMoreLayout = listenMoreLayout;
        this.tvListenMore = tvListenMore;
        this.tvSyviVikEmpty = tvSyviVikEmpty;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ExamListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself, which bind needs in
        // order to cast it to LinearLayout. Attaching is done by hand afterward.
        View root = inflater.inflate(R.layout.exam_list_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExamListFragmentBinding bind(View rootView) {
        View blackLine = ViewBindings.findChildViewById(rootView, R.id.blackLine);
        TextView btnBuyAll = ViewBindings.findChildViewById(rootView, R.id.btnBuyAll);
        RecyclerView examListRecyclerView = ViewBindings.findChildViewById(rootView, R.id.examListRecyclerView);
        // Looked up as a plain View because it is the root of an include;
        // FreeChapterLayoutBinding.bind builds its typed binding below.
        View freeChapterLayout = ViewBindings.findChildViewById(rootView, R.id.freeChapterLayout);
        ConstraintLayout listenMoreLayout = ViewBindings.findChildViewById(rootView, R.id.listenMoreLayout);
        TextView tvListenMore = ViewBindings.findChildViewById(rootView, R.id.tvListenMore);
        TextView tvSyviVikEmpty = ViewBindings.findChildViewById(rootView, R.id.tvSyviVikEmpty);
        // This single test does not record which id failed. A missing tvSyviVikEmpty and a missing
        // blackLine give the same message, so each id must be checked by hand to find the cause.
        if (blackLine == null || btnBuyAll == null || examListRecyclerView == null || freeChapterLayout == null
                || listenMoreLayout == null || tvListenMore == null || tvSyviVikEmpty == null) {
            throw new NullPointerException("Missing required view in layout exam_list_fragment");
        }
        // The root must be a LinearLayout, or the cast throws a ClassCastException after every
        // lookup has already succeeded.
        return new ExamListFragmentBinding((LinearLayout) rootView, blackLine, btnBuyAll, examListRecyclerView,
                FreeChapterLayoutBinding.bind(freeChapterLayout), listenMoreLayout, tvListenMore, tvSyviVikEmpty);
    }
}
