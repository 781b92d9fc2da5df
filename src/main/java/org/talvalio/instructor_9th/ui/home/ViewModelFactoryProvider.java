package org.talvalio.instructor_9th.ui.home;

import androidx.fragment.app.Fragment;

import app.audiobook.FragmentViewModelFactoryKt;

import ga.a_2;

import reflection.j_2;

/**
 * Holds a fragment and looks up its view-model factory again on every a() call; nothing is cached
 * here.
 */
public final class ViewModelFactoryProvider extends j_2 implements a_2 {
    public final Fragment fragment;

    @Override
    public Object a() {
        return FragmentViewModelFactoryKt.getViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
