/*
 * Shows the list of exam reports and reacts when one is picked. The constructor sets up a lazy
 * ViewReportsViewModel, which is built from this fragment's own store and default factory on the
 * first getViewModel call. onCreateView inflates the layout and builds the binding, and
 * onViewCreated then observes the view model's reports LiveData. onReportSelected calls
 * deselectAllExams and then checkChapter on the view model before navigating onward. The options
 * menu adds an info item that opens a ReportsInfoDialog.
 */
package org.talvalio.instructor_9th.ui.exam_prep.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.privovan.ExamReportAdapter;
import app.privovan.ExamReportsClickListener;

import org.talvalio.instructor9.databinding.ViewReportsBinding;

import org.talvalio.instructor_9th.data.model.PrivoVanEntity;

import app.privovan.reports.HiltViewReportsFragment;
import app.privovan.reports.ReportsInfoDialog;
import app.privovan.reports.ViewReportsToSettingsAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import preferences.NetworkStatus;

import app.navigation.CallbackAdapter;

import org.talvalio.instructor9.R;

public final class ViewReportsFragment extends HiltViewReportsFragment implements ExamReportsClickListener {

    public static final int DEFAULT_POSITION = 0;

    public final Lazy viewModelDelegate;
    public ViewReportsBinding binding;
    public ExamReportAdapter reportsAdapter;
    public NetworkStatus adapter;
    public List<PrivoVanEntity> reports;

    public ViewReportsFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // No view model is built here; createViewModelLazy defers that to the first getValue, when
        // the store and factory providers are invoked with this fragment as owner.
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ViewReportsViewModel.class), new ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProvider(fragmentProvider, this));
        new ArrayList<>();
    }

    public final ViewReportsViewModel getViewModel() {
        return (ViewReportsViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.exam_prep_info, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == R.id.action_exam_info) {
            (new ReportsInfoDialog()).show(this.getParentFragmentManager(), "Reports");
        }

        // Returns false whatever the item, so the menu event still goes on to other handlers after
        // the dialog is shown.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // requireContext throws if the fragment is not attached; by the time onCreateView runs,
        // the fragment is attached.
        this.adapter = new NetworkStatus(this.requireContext(), 0);
        View view = inflater.inflate(R.layout.view_reports_fragment, container, false);
        RecyclerView rVExamReports = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rVExamReports);
        // The layout must contain rVExamReports; without it the method fails with a
        // NullPointerException naming the resource id.
        if (rVExamReports == null) {
            String resourceName = view.getResources().getResourceName(R.id.rVExamReports);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            this.binding = new ViewReportsBinding((FrameLayout) view, rVExamReports);
            // Needed for onCreateOptionsMenu to be called and the info item to appear.
            this.setHasOptionsMenu(true);
            ViewReportsBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            FrameLayout root = currentBinding.root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Observing with the view lifecycle owner ties the observer to this view, so it is removed
        // when the view is destroyed and added again when a new view is created.
        this.getViewModel().reports.observe(this.getViewLifecycleOwner(), new CallbackAdapter(this));
    }

    @Override
    public void onReportSelected(PrivoVanEntity item) {
        ViewReportsViewModel viewModel = this.getViewModel();
        Objects.requireNonNull(viewModel);
        // deselectAllExams runs before checkChapter, and both get the same view model instance,
        // because the lazy delegate returns one cached instance on every getViewModel call.
        ViewReportsJobsKt.deselectAllExams(viewModel);
        viewModel = this.getViewModel();
        String id = item.id;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(id, "id");
        ViewReportsJobsKt.checkChapter(viewModel, id);
        NavHostFragment.findNavController(this).navigate(new ViewReportsToSettingsAction(false));
    }
}
