/*
 * Shows a bottom-sheet dialog whose content view is inflated from a layout and bound through a
 * generated binding class. onCreateView looks up nine child views in a fixed order, builds the
 * binding from them and keeps it in a field until onDestroyView clears it, so the binding can only
 * be used between those two callbacks. If any child is absent, inflation fails with an exception
 * that names the first missing id.
 */
package app.privovan.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.talvalio.instructor9.databinding.FragmentReportsInfoDialogListDialogBinding;
import kotlin.jvm.internal.Intrinsics;

import org.talvalio.instructor9.R;

public final class ReportsInfoDialog extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView and set back to null in onDestroyView, so reading it outside that window
     * gives null.
     */
    public FragmentReportsInfoDialogListDialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned root itself; container
        // is passed only to give the layout its parameters.
        View content = inflater.inflate(R.layout.fragment_reports_info_dialog_list_dialog, container, false);

        // every child is required; the id of the first one not found is reported
        int missingId = R.id.textView12;
        // missingId always holds the id currently being looked up. When a lookup returns null, the
        // nesting falls through to the throw below, which reports exactly that id; for example, if
        // tvDialogTitle is absent, missingId is R.id.tvDialogTitle.
        TextView textView12 = (TextView) ViewBindings.findChildViewById(content, R.id.textView12);
        if (textView12 != null) {
            missingId = R.id.tvDenominator;
            TextView tvDenominator = (TextView) ViewBindings.findChildViewById(content, R.id.tvDenominator);
            if (tvDenominator != null) {
                missingId = R.id.tvDialogHeading;
                TextView tvDialogHeading = (TextView) ViewBindings.findChildViewById(content, R.id.tvDialogHeading);
                if (tvDialogHeading != null) {
                    missingId = R.id.tvDialogTitle;
                    TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(content, R.id.tvDialogTitle);
                    if (tvDialogTitle != null) {
                        missingId = R.id.tvNoteReports;
                        TextView tvNoteReports = (TextView) ViewBindings.findChildViewById(content, R.id.tvNoteReports);
                        if (tvNoteReports != null) {
                            missingId = R.id.tvNumerator;
                            TextView tvNumerator = (TextView) ViewBindings.findChildViewById(content, R.id.tvNumerator);
                            if (tvNumerator != null) {
                                missingId = R.id.vSeparator;
                                View vSeparator = ViewBindings.findChildViewById(content, R.id.vSeparator);
                                if (vSeparator != null) {
                                    missingId = R.id.vSeparator2;
                                    View vSeparator2 = ViewBindings.findChildViewById(content, R.id.vSeparator2);
                                    if (vSeparator2 != null) {
                                        missingId = R.id.vSeparator3;
                                        View vSeparator3 = ViewBindings.findChildViewById(content, R.id.vSeparator3);
                                        if (vSeparator3 != null) {
                                            // The root cast assumes the layout's top element is a
                                            // ConstraintLayout; any other type throws
                                            // ClassCastException here.
                                            FragmentReportsInfoDialogListDialogBinding newBinding =
                                                    new FragmentReportsInfoDialogListDialogBinding(
                                                            (ConstraintLayout) content, textView12, tvDenominator,
                                                            tvDialogHeading, tvDialogTitle, tvNoteReports,
                                                            tvNumerator, vSeparator, vSeparator2, vSeparator3);
                                            // The field is assigned before the root is returned,
                                            // so it is already set when onViewCreated runs.
                                            binding = newBinding;
                                            Intrinsics.checkNotNull(newBinding);
                                            ConstraintLayout root = newBinding.getRoot();
                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its resource name for the message.
        String resourceName = content.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only rejects a null view; nothing else is set up after creation.
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public void onDestroyView() {
        // The superclass runs first, and then the binding is dropped so the destroyed views are no
        // longer held by the dialog.
        super.onDestroyView();
        binding = null;
    }
}
