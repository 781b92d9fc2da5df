/*
 * Reacts to the exam list screen's LiveData, with one class serving three streams chosen by kind
 * at construction. A chapter list goes straight into the fragment's adapter. The selection check
 * either navigates to the settings screen or shows a snackbar, resetting the view model's value to
 * 0 first. A purchase result recreates the activity. Each value is cast to the type its stream
 * carries, so an observer must be registered with the kind that matches its LiveData.
 */
package examlist;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.audiobook.SnackbarDismissListener;
import org.talvalio.instructor_9th.data.model.PrivoVanEntity;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.instructor9.R;
import org.talvalio.instructor_9th.ui.exam_prep.exam_list.ExamListFragment;

/**
 * Observes the exam list screen's data; kind tells which: 0 the chapter list, 1 the selection check
 * run by Next, 2 the exam prep purchase.
 */
public final class ExamListObserver implements Observer<Object> {
    public final ExamListFragment fragment;
    public final int kind;

    public ExamListObserver(ExamListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                // The value is cast to List, and its elements are taken as PrivoVanEntity without
                // any check here.
                fragment.examListAdapter.setItems((List<PrivoVanEntity>) value);
                return;
            case 1:
                // 2: at least one chapter is selected, 1: none is, 0: nothing to do. The value is put
                // back to 0 so that coming back to this screen does not run it again.
                int selectionCheck = (Integer) value;
                if (selectionCheck == 2) {
                    fragment.getExamViewModel().selectionCheck.setValue(0);
                    Bundle arguments = new Bundle();
                    // On this path the settings screen receives fromSyviVik set to false.
                    arguments.putBoolean("fromSyviVik", false);
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_examListFragment_to_privoVanSettingsFragment, arguments);
                } else if (selectionCheck == 1) {
                    fragment.getExamViewModel().selectionCheck.setValue(0);
                    Snackbar snackbar = Snackbar.make(fragment.binding.getRoot(), "Please select a chapter", Snackbar.LENGTH_SHORT);
                    // The OK action gets a listener that holds this snackbar.
                    snackbar.setAction("OK", new SnackbarDismissListener(snackbar, 5));
                    snackbar.show();
                }
                return;
            // Any kind other than 0 and 1 lands here.
            default:
                // Only an explicit TRUE counts, and only on a screen that was built unpaid.
                if (Intrinsics.areEqual(value, Boolean.TRUE) && !fragment.isPurchased) {
                    // The recreated screen reads the flag BillingViewModel saved and makes every
                    // chapter selectable.
                    Activity activity = fragment.getActivity();
                    // getActivity is null once the fragment is detached, and then nothing is
                    // recreated.
                    if (activity != null) {
                        activity.recreate();
                    }
                }
                return;
        }
    }
}
