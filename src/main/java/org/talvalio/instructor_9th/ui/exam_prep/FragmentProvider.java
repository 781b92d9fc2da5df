/*
 * Wraps a fragment as a Kotlin no-argument function, so the view-model lazy in PrivoVanFragment
 * can ask for its owner; invoke always returns that same fragment.
 */
package org.talvalio.instructor_9th.ui.exam_prep;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
