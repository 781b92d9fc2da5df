package org.talvalio.instructor_9th.ui.courses;

import androidx.fragment.app.Fragment;

import ga.a_2;

import reflection.j_2;

/**
 * Supplies the fragment as the owner for its view model store and factory.
 */
public final class FragmentOwnerProvider extends j_2 implements a_2 {
    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        return fragment;
    }
}
