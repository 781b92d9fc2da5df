/*
 * Binds the exam settings screen inside a ScrollView. The screen has a question-count input paired
 * with a seek bar and a max-questions label, two switches, an attempts radio group and a start
 * button. Only inflate builds it from a layout. There is no separate bind, so the lookups run
 * directly on the newly inflated root, and a single null check rejects the layout if any view is
 * missing.
 */
package org.talvalio.instructor9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.talvalio.instructor9.R;

/**
 * View binding of layout exam_prep_settings (the exam settings screen), written by hand in the
 * style of a generated one.
 */
public final class ExamPrepSettingsBinding implements ViewBinding {
    public final ScrollView root;
    public final TextView tvMaxQuestions;
    public final EditText numberInput;
    public final SeekBar seekBar;
    /**
     * Typed as CompoundButton, so any switch or check box in the layout will bind, and callers get
     * only the shared checked-state API.
     */
    public final CompoundButton feedbackSwitch;
    public final CompoundButton syviVikSwitch;
    public final RadioGroup attemptsGroup;
    public final Button btnStart;

    public ExamPrepSettingsBinding(ScrollView root, TextView tvMaxQuestions, EditText numberInput, SeekBar seekBar,
            CompoundButton feedbackSwitch, CompoundButton syviVikSwitch, RadioGroup attemptsGroup, Button btnStart) {
        this.root = root;
        this.tvMaxQuestions = tvMaxQuestions;
        this.numberInput = numberInput;
        this.seekBar = seekBar;
        this.feedbackSwitch = feedbackSwitch;
        this.syviVikSwitch = syviVikSwitch;
        this.attemptsGroup = attemptsGroup;
        this.btnStart = btnStart;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static ExamPrepSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the ScrollView itself. With true it would
        // return the parent, and the ScrollView cast below would not hold.
        View root = inflater.inflate(R.layout.exam_prep_settings, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        TextView tvMaxQuestions = ViewBindings.findChildViewById(root, R.id.tvMaxQuestions);
        EditText numberInput = ViewBindings.findChildViewById(root, R.id.numberInput);
        SeekBar seekBar = ViewBindings.findChildViewById(root, R.id.seekBar);
        CompoundButton feedbackSwitch = ViewBindings.findChildViewById(root, R.id.feedbackSwitch);
        CompoundButton syviVikSwitch = ViewBindings.findChildViewById(root, R.id.syviVikSwitch);
        RadioGroup attemptsGroup = ViewBindings.findChildViewById(root, R.id.attemptsGroup);
        Button btnStart = ViewBindings.findChildViewById(root, R.id.btnStart);
        // One combined test: the message names the layout but not which of the seven ids was
        // absent.
        if (tvMaxQuestions == null || numberInput == null || seekBar == null || feedbackSwitch == null
                || syviVikSwitch == null || attemptsGroup == null || btnStart == null) {
            throw new NullPointerException("Missing required view in layout exam_prep_settings");
        }
        return new ExamPrepSettingsBinding((ScrollView) root, tvMaxQuestions, numberInput, seekBar, feedbackSwitch,
                syviVikSwitch, attemptsGroup, btnStart);
    }
}
