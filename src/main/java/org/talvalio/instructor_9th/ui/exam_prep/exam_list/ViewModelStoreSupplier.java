package org.talvalio.instructor_9th.ui.exam_prep.exam_list;

import androidx.fragment.app.Fragment;

import app.audiobook.FragmentViewModelStoreKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin function value that supplies the billing view model's store by calling a helper with the
 * fragment and a string naming the activity's store.
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return FragmentViewModelStoreKt.getViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }

    public ViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
