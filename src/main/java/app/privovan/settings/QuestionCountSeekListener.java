/*
 * Copies the position of a user's seek-bar drag into the view model's question count, raising it
 * to at least 1, and then writes that count into the number field. Writing the text sets off
 * QuestionCountWatcher, which sets the bar's progress again. That change is not marked as coming
 * from the user, so it is ignored here and the loop stops.
 */
package app.privovan.settings;

import android.widget.SeekBar;

import org.talvalio.instructor9.databinding.ExamPrepSettingsBinding;
import kotlin.jvm.internal.Intrinsics;
import org.talvalio.instructor_9th.ui.exam_prep.exam_settings.PrivoVanSettingsFragment;

public final class QuestionCountSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PrivoVanSettingsFragment fragment;

    public QuestionCountSeekListener(PrivoVanSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Skips programmatic changes, such as setProgress from QuestionCountWatcher, so the two
        // listeners do not keep triggering each other.
        if (fromUser) {
            PrivoVanSettingsFragment settingsFragment = this.fragment;
            // Only the lower bound is enforced here. For example, dragging to 0 stores 1, the
            // field shows "1", and the watcher then moves the bar to 1.
            settingsFragment.getViewModel().numberOfQuestions = Math.max(progress, 1);
            PrivoVanSettingsFragment privoVanSettingsFragment = this.fragment;
            ExamPrepSettingsBinding privoVanSettingsBinding = privoVanSettingsFragment.binding;
            if (privoVanSettingsBinding != null) {
                // Reads the count back from the view model so the field shows the clamped value
                // rather than the raw progress.
                privoVanSettingsBinding.numberInput.setText(String.valueOf(privoVanSettingsFragment.getViewModel().numberOfQuestions));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
