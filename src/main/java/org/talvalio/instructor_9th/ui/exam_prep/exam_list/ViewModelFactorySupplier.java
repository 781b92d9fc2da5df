package org.talvalio.instructor_9th.ui.exam_prep.exam_list;

import androidx.fragment.app.Fragment;

import app.audiobook.FragmentViewModelFactoryKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin function value that supplies the billing view model's factory by calling a helper with
 * the fragment and a string naming the activity's default factory.
 */
public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return FragmentViewModelFactoryKt.getViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public ViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
