/*
 * One listener class serves the exam prep screen's buttons, each instance holding an action code
 * that onClick switches on. Codes 0 and 3 close the options sheet, 1 and 2 start the clear flows,
 * 4 to 6 navigate, and any other code opens the sheet. Emptiness checks read the view model's
 * items and attemptedChapterCount. The clear flows pass a ClearSyviVikAction or
 * ClearTestResultsAction to showClearDialog along with the prompt text.
 */
package privovan;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.talvalio.instructor9.R;
import org.talvalio.instructor_9th.ui.exam_prep.PrivoVanFragment;

// Handles the exam prep screen's buttons; action tells which one was clicked.
public final class PrivoVanClickListener implements View.OnClickListener {
    public final PrivoVanFragment fragment;
    public final int action;

    public PrivoVanClickListener(PrivoVanFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The background is hidden here as well as the sheet, so closing does not depend
                // on any state callback.
                fragment.mPrivoVanOptionsBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                fragment.binding.vPrivoVanTransparentBg.setVisibility(View.GONE);
                break;
            case 1:
                // In both branches the options layout is hidden first and the sheet is hidden
                // last, after the snackbar or dialog is requested.
                fragment.hideOptionsLayout();
                // An empty deck gets a snackbar, so the clear action and dialog are only built
                // when there is something to clear.
                if (fragment.getViewModel().items.isEmpty()) {
                    fragment.showSnackbar("Study deck is already empty");
                } else {
                    fragment.showClearDialog("Do you want to clear Study Deck?", new ClearSyviVikAction(fragment));
                }
                fragment.mPrivoVanOptionsBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
            case 2:
                fragment.hideOptionsLayout();
                // Results count as empty only when attemptedChapterCount is exactly zero; any
                // other count leads to the confirmation dialog.
                if (fragment.getViewModel().attemptedChapterCount == 0) {
                    fragment.showSnackbar("Test Results are already empty");
                } else {
                    fragment.showClearDialog("Do you want to clear Test Results?", new ClearTestResultsAction(fragment));
                }
                fragment.mPrivoVanOptionsBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
            case 3:
                fragment.mPrivoVanOptionsBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                fragment.binding.vPrivoVanTransparentBg.setVisibility(View.GONE);
                break;
            case 4:
                NavHostFragment.findNavController(fragment).navigate(R.id.action_navigation_exam_prep_to_examListFragment, null, null);
                break;
            case 5:
                // Unlike the clear flow, an empty deck here opens a modal alert with one Okay
                // button and stays on this screen.
                if (fragment.getViewModel().items.isEmpty()) {
                    new AlertDialog.Builder(fragment.requireContext())
                            .setTitle("Study Deck")
                            .setMessage("No questions in the study deck.")
                            .setIcon(R.drawable.ic_exam_prep)
                            .setPositiveButton("Okay", DismissListener.INSTANCE)
                            .create()
                            .show();
                } else {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_navigation_exam_prep_to_syviVikFragment, null, null);
                }
                break;
            case 6:
                // Same pattern as the study deck: with zero attempted chapters an alert is shown
                // and no navigation happens.
                if (fragment.getViewModel().attemptedChapterCount == 0) {
                    new AlertDialog.Builder(fragment.requireContext())
                            .setTitle("View Reports")
                            .setMessage("No test results in the view report.")
                            .setIcon(R.drawable.ic_view_reports)
                            .setPositiveButton("Okay", DismissListener.INSTANCE)
                            .create()
                            .show();
                } else {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_navigation_exam_prep_to_viewReportsFragment, null, null);
                }
                break;
            // Every code outside 0 to 6 lands here; the main menu is made visible before the sheet
            // expands so it appears in the opened sheet.
            default:
                fragment.privoVanOptionsBottomSheetLayoutBinding.mainMenu.setVisibility(View.VISIBLE);
                fragment.mPrivoVanOptionsBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
        }
    }
}
