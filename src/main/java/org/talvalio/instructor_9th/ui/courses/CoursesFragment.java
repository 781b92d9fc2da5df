/*
 * Fragment screen that shows only a coming-soon layout with a back button. Its CoursesViewModel is
 * created lazily, and the fragment itself supplies both the ViewModel store and the factory
 * through the three provider classes. The view binding is built by hand in onCreateView and must
 * exist before onViewCreated uses it.
 */
package org.talvalio.instructor_9th.ui.courses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import base.HiltCoursesFragment;

import org.talvalio.instructor9.databinding.CoursesFragmentBinding;
import org.talvalio.instructor9.databinding.LayoutComingSoonBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import app.audiobook.FragmentClickListener;

import org.talvalio.instructor9.R;

public final class CoursesFragment extends HiltCoursesFragment {
    public static final int DEFAULT_CODE = 0;
    public final Lazy<CoursesViewModel> viewModel;
    public CoursesFragmentBinding binding;

    public CoursesFragment() {
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CoursesViewModel.class), new ViewModelStoreProvider(ownerProducer),
                this::getDefaultViewModelCreationExtras, new ViewModelFactoryProvider(ownerProducer, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.courses_fragment, container, false);
        View comingSoon = ViewBindings.findChildViewById(view, R.id.comingSoon);
        // A layout without the comingSoon child fails here with the resource name in the message,
        // not later with an unexplained null.
        if (comingSoon == null) {
            String resourceName = view.getResources().getResourceName(R.id.comingSoon);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LayoutComingSoonBinding comingSoonBinding = LayoutComingSoonBinding.bind(comingSoon);
        binding = new CoursesFragmentBinding((FrameLayout) view, comingSoonBinding);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The back button's click listener is given this fragment.
        binding.comingSoon.ivBack
                .setOnClickListener(new FragmentClickListener(this));
    }
}
