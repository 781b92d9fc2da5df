package org.talvalio.instructor_9th.ui.home;

import androidx.fragment.app.Fragment;

import app.audiobook.FragmentViewModelStoreKt;

import ga.a_2;

import reflection.j_2;

/**
 * Holds a fragment and looks up its view-model store again on every a() call; nothing is cached.
 */
public final class ViewModelStoreProvider extends j_2 implements a_2 {
    public final Fragment fragment;

    @Override
    public Object a() {
        return FragmentViewModelStoreKt.getViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
