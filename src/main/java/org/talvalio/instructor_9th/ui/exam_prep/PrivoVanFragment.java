/*
 * Shows the exam-prep screen by inflating and binding its layout by hand, painting the host
 * activity's action bar and status bar black, and wiring each clickable view and the options
 * bottom sheet to listener objects built around this fragment. The view model comes lazily from
 * FragmentProvider, ViewModelStoreProvider and ViewModelFactoryProvider, so it lives in this
 * fragment's own store. onCreateView must succeed before onViewCreated, because the latter, like
 * showSnackbar, reads the binding field that onCreateView sets. The public helpers for dialogs,
 * haptics, snackbars and hiding the options list act on the bound views or the host activity and
 * need the fragment attached.
 */
package org.talvalio.instructor_9th.ui.exam_prep;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import app.audiobook.ActionDialogClickListener;
import app.audiobook.AudiobookDismissListener;
import app.audiobook.SnackbarDismissListener;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;

import org.talvalio.instructor9.databinding.ExamPrepOptionsSheetBinding;

import org.talvalio.instructor9.databinding.ExamPrepBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import privovan.BottomSheetStateListener;
import privovan.HiltPrivoVanFragment;
import privovan.DeselectAllExamsContinuationKt;
import privovan.PrivoVanClickListener;

import kotlin.Lazy;
import kotlin.Unit;

import org.talvalio.instructor9.R;

public final class PrivoVanFragment extends HiltPrivoVanFragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Set by onCreateView only once every required view is found; onViewCreated and showSnackbar
     * read it without a null check, so they must run after a successful onCreateView.
     */
    public ExamPrepBinding binding;

    /**
     * Behaviour of the privoVanOptionsSheet coordinator, created in onViewCreated and put in the
     * hidden state there.
     */
    public BottomSheetBehavior<CoordinatorLayout> mPrivoVanOptionsBottomSheet;
    /**
     * Copy of binding.privoVanOptionsBottomSheetLayout taken in onViewCreated; hideOptionsLayout
     * reads it, so calling that earlier throws NullPointerException.
     */
    public ExamPrepOptionsSheetBinding privoVanOptionsBottomSheetLayoutBinding;

    /**
     * Kotlin lazy that builds the PrivoVanViewModel on its first getValue, not when the fragment
     * is constructed.
     */
    public final Lazy viewModelDelegate;

    public PrivoVanFragment() {
        // Both providers receive the same FragmentProvider, so the store and the factory are both
        // taken from this fragment.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Passing this::getDefaultViewModelCreationExtras hands the fragment's default creation
        // extras to the factory when the view model is made.
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PrivoVanViewModel.class), new ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProvider(fragmentProvider, this));
    }

    public final PrivoVanViewModel getViewModel() {
        // The first call creates the view model, or returns the one already held in this
        // fragment's ViewModelStore, which survives configuration changes such as rotation.
        return (PrivoVanViewModel) viewModelDelegate.getValue();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onResume() {
        super.onResume();

        // Orientation is only set while attached; with no activity the method does nothing beyond
        // the superclass call.
        if (getActivity() != null) {
            // Rotate freely unless the resources ask for portrait only
            if (!getResources().getBoolean(R.bool.portrait_only)) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
            } else {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }
    }


    @Override
    public View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle bundle
    ) {
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // manager attaches the returned root itself.
        View rootView = layoutInflater.inflate(R.layout.exam_prep_fragment, viewGroup, false);

        // A missing view is reported by the id of the first view not found
        int missingId = R.id.btnPopUpMenu;
        ImageButton btnPrivoVanOptions = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnPopUpMenu);
        // Each lookup first updates missingId or missingChildId, so when a view is null the name
        // reported is that view's; success returns from deep inside, and every failure drops out
        // of the nested ifs.
        bindViews:
        {
            if (btnPrivoVanOptions != null) {
                missingId = R.id.clPrivoVanOptionSheet;
                CoordinatorLayout clPrivoVanOptionsSheet = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.clPrivoVanOptionSheet);
                if (clPrivoVanOptionsSheet != null) {
                    missingId = R.id.privoVanOptionsBottomSheetLayout;
                    View optionsSheetLayout = ViewBindings.findChildViewById(rootView, R.id.privoVanOptionsBottomSheetLayout);
                    if (optionsSheetLayout != null) {
                        // Children of the included options layout are looked up inside
                        // optionsSheetLayout and tracked in their own variable, because their
                        // error names are resolved from that view.
                        int missingChildId = R.id.ibMinimizeExamOption;
                        ImageButton ibExamMinimize = (ImageButton) ViewBindings.findChildViewById(optionsSheetLayout, R.id.ibMinimizeExamOption);
                        if (ibExamMinimize != null) {
                            missingChildId = R.id.mainMenu;
                            LinearLayout examOptionRootLayout = (LinearLayout) ViewBindings.findChildViewById(optionsSheetLayout, R.id.mainMenu);
                            if (examOptionRootLayout != null) {
                                missingChildId = R.id.tvClearSyviVik;
                                TextView tvClearSyviVik = (TextView) ViewBindings.findChildViewById(optionsSheetLayout, R.id.tvClearSyviVik);
                                if (tvClearSyviVik != null) {
                                    missingChildId = R.id.tvClearTestResults;
                                    TextView tvClearTestResults = (TextView) ViewBindings.findChildViewById(optionsSheetLayout, R.id.tvClearTestResults);
                                    if (tvClearTestResults != null) {
                                        missingChildId = R.id.vEndSeparator;
                                        View endSeparator = ViewBindings.findChildViewById(optionsSheetLayout, R.id.vEndSeparator);
                                        if (endSeparator != null) {
                                            // The nested options binding is built as soon as its
                                            // five children are found, before the remaining
                                            // root-level views are looked up.
                                            ExamPrepOptionsSheetBinding optionsSheetBinding = new ExamPrepOptionsSheetBinding((LinearLayout) optionsSheetLayout, ibExamMinimize, examOptionRootLayout, tvClearSyviVik, tvClearTestResults, endSeparator);
                                            missingId = R.id.privoVanOptionsSheet;
                                            CoordinatorLayout privoVanOptionsSheet = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.privoVanOptionsSheet);
                                            if (privoVanOptionsSheet != null) {
                                                missingId = R.id.ivExamBanner;
                                                ImageView ivExamBanner = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivExamBanner);
                                                if (ivExamBanner != null) {
                                                    missingId = R.id.reviewMySyviVik;
                                                    LinearLayout reviewDeckBtnLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.reviewMySyviVik);
                                                    if (reviewDeckBtnLayout != null) {
                                                        missingId = R.id.takePracticeExam;
                                                        LinearLayout privoVanBtnLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.takePracticeExam);
                                                        if (privoVanBtnLayout != null) {
                                                            missingId = R.id.vPrivoVanTransparentBg;
                                                            View vPrivoVanTransparentBg = ViewBindings.findChildViewById(rootView, R.id.vPrivoVanTransparentBg);
                                                            if (vPrivoVanTransparentBg != null) {
                                                                missingId = R.id.viewReports;
                                                                LinearLayout viewReportsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.viewReports);
                                                                if (viewReportsLayout != null) {
                                                                    // Stored before the window and view-model steps
                                                                    // below, so onViewCreated can rely on it once this
                                                                    // method returns.
                                                                    this.binding = new ExamPrepBinding((ConstraintLayout) rootView, btnPrivoVanOptions, clPrivoVanOptionsSheet, optionsSheetBinding, privoVanOptionsSheet, ivExamBanner, reviewDeckBtnLayout, privoVanBtnLayout, vPrivoVanTransparentBg, viewReportsLayout);

                                                                    requireContext().getSharedPreferences("PREFS_SAVE_INSTRUCTOR9", Context.MODE_PRIVATE);
                                                                    requireContext().getSharedPreferences("PREFS_SAVE_INSTRUCTOR9", Context.MODE_PRIVATE);
                                                                    try {
                                                                        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
                                                                        // If getSupportActionBar returns null this line
                                                                        // throws NullPointerException, which the catch
                                                                        // swallows so view creation still completes.
                                                                        actionBar.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
                                                                    } catch (Exception e) {
                                                                        // The activity may have no action bar
                                                                    }
                                                                    Window window = ((AppCompatActivity) requireActivity()).getWindow();
                                                                    // Without this flag the window does not draw the
                                                                    // status bar background itself, and
                                                                    // setStatusBarColor has no visible effect.
                                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                                    window.setStatusBarColor(Color.BLACK);
                                                                    // Within this class this is the first getViewModel
                                                                    // call, so the view model may be created here,
                                                                    // running its constructor loads, before
                                                                    // deselectAllExams receives it.
                                                                    DeselectAllExamsContinuationKt.deselectAllExams(getViewModel());

                                                                    return this.binding.getRoot();
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached only when the options sheet bound fully but
                                            // a later root-level view is missing; breaking out
                                            // skips the child-level throw below so the message
                                            // uses missingId.
                                            break bindViews;
                                        }
                                    }
                                }
                            }
                        }

                        // Reached when a child of the options layout is missing; for example, if
                        // tvClearTestResults is absent, missingChildId still holds
                        // R.id.tvClearTestResults and its resource name goes into the message.
                        String resourceName = optionsSheetLayout.getResources().getResourceName(missingChildId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
            }
        }

        // Reached for a missing root-level view, whether it comes before the options layout or
        // after the break above.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        this.privoVanOptionsBottomSheetLayoutBinding = this.binding.privoVanOptionsBottomSheetLayout;

        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
        // are CoordinatorLayout params carrying a BottomSheetBehavior, so the layout must declare
        // one on privoVanOptionsSheet.
        BottomSheetBehavior<CoordinatorLayout> behavior = BottomSheetBehavior.from(this.binding.privoVanOptionsSheet);
        this.mPrivoVanOptionsBottomSheet = behavior;
        // The sheet starts hidden each time the view is created, whatever state it had before.
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // The transparent background and each option get their own listener; the integer passed, 0
        // to 7 across this method, is the only argument that differs between them.
        this.binding.vPrivoVanTransparentBg.setOnClickListener(new PrivoVanClickListener(this, 0));
        ExamPrepOptionsSheetBinding optionsBinding = this.privoVanOptionsBottomSheetLayoutBinding;
        optionsBinding.tvClearSyviVik.setOnClickListener(new PrivoVanClickListener(this, 1));
        optionsBinding.tvClearTestResults.setOnClickListener(new PrivoVanClickListener(this, 2));
        optionsBinding.ibMinimizeExamOption.setOnClickListener(new PrivoVanClickListener(this, 3));

        // The behaviour keeps the listener list from holding an equal listener twice if this runs
        // again.
        this.mPrivoVanOptionsBottomSheet.addBottomSheetCallback(new BottomSheetStateListener(this));

        ExamPrepBinding privoVanBinding = this.binding;
        privoVanBinding.takePracticeExam.setOnClickListener(new PrivoVanClickListener(this, 4));
        privoVanBinding.reviewMySyviVik.setOnClickListener(new PrivoVanClickListener(this, 5));
        privoVanBinding.viewReports.setOnClickListener(new PrivoVanClickListener(this, 6));
        ImageButton btnPopUpMenu = privoVanBinding.btnPopUpMenu;
        if (btnPopUpMenu != null) {
            btnPopUpMenu.setOnClickListener(new PrivoVanClickListener(this, 7));
        }

    }

    public final void showClearDialog(String message, Function0<Unit> method) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must be called while attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity()).setTitle("Clear");
        builder.setMessage(message);
        builder.setIcon(R.drawable.ic_delete);
        // Only the Yes listener receives method; the Cancel listener is a shared static instance
        // that is never given it.
        builder.setPositiveButton("Yes", new ActionDialogClickListener(method, 1));
        builder.setNegativeButton("Cancel", AudiobookDismissListener.privoVanInstance);
        builder.create().show();
    }

    /**
     * Hides the options list of the sheet; the default branch of PrivoVanClickListener shows it
     * again before the sheet opens.
     */
    public final void hideOptionsLayout() {
        this.privoVanOptionsBottomSheetLayoutBinding.mainMenu.setVisibility(View.GONE);
    }

    public final void performHapticFeedback() {
        // Returning while detached keeps requireActivity below from throwing
        // IllegalStateException.
        if (this.getActivity() == null) {
            return;
        }
        View decorView = this.requireActivity().getWindow().getDecorView();
        // FLAG_IGNORE_GLOBAL_SETTING makes the tap fire even when the user has turned haptic
        // feedback off in system settings.
        decorView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
    }

    public final void showSnackbar(String message) {
        // Anchored to the binding root, so binding must be set; the snackbar walks up from that
        // view to find a parent to show in.
        Snackbar messageSnackBar = Snackbar.make(this.binding.getRoot(), message, Snackbar.LENGTH_SHORT);
        // getResources needs an attached fragment; the background colour is resolved without a
        // theme, while the text colour below uses the activity theme when there is one.
        messageSnackBar.setBackgroundTint(this.getResources().getColor(R.color.grey_black, null));
        Resources resources = this.getResources();
        Activity activity = this.getActivity();
        messageSnackBar.setTextColor(resources.getColor(R.color.black, activity != null ? activity.getTheme() : null));
        // The OK action gets a listener holding this snackbar, created with the integer 4.
        messageSnackBar.setAction("OK", new SnackbarDismissListener(messageSnackBar, 4));
        messageSnackBar.show();
    }

}
