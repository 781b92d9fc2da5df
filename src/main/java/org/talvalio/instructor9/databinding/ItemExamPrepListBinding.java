/*
 * Binds one chapter row of the exam prep list from an inflated CardView. bind looks up the
 * chapter, name and question-count texts plus a check box inside its own card, then wraps them
 * with the root. The public constructor also lets callers pass views they already hold.
 */
package org.talvalio.instructor9.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.talvalio.instructor9.R;

/**
 * View binding of layout item_exam_prep_list (one chapter row), written by hand in the style of a
 * generated one.
 */
public final class ItemExamPrepListBinding implements ViewBinding {
    /**
     * Both root and checkCard are CardViews: root is the outer card passed to bind, and checkCard
     * is a card found inside it.
     */
    public final CardView root;
    public final TextView chapterText;
    public final TextView nameText;
    public final TextView questionsText;
    public final CheckBox checkBox;
    public final CardView checkCard;

    public ItemExamPrepListBinding(CardView root, TextView chapterText, TextView nameText, TextView questionsText,
            CheckBox checkBox, CardView checkCard) {
        this.root = root;
        this.chapterText = chapterText;
        this.nameText = nameText;
        this.questionsText = questionsText;
        this.checkBox = checkBox;
        this.checkCard = checkCard;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    /**
     * All five lookups run before one combined null check, so the error names only the layout, not
     * the missing view. The root must itself be a CardView, or the cast in the return throws
     * ClassCastException.
     */
    public static ItemExamPrepListBinding bind(View rootView) {
        TextView chapterText = ViewBindings.findChildViewById(rootView, R.id.chapterText);
        TextView nameText = ViewBindings.findChildViewById(rootView, R.id.nameText);
        TextView questionsText = ViewBindings.findChildViewById(rootView, R.id.questionsText);
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
        CardView checkCard = ViewBindings.findChildViewById(rootView, R.id.checkCard);
        if (chapterText == null || nameText == null || questionsText == null || checkBox == null || checkCard == null) {
            throw new NullPointerException("Missing required view in layout item_exam_prep_list");
        }
        return new ItemExamPrepListBinding((CardView) rootView, chapterText, nameText, questionsText, checkBox, checkCard);
    }
}
