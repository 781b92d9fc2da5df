/*
 * Kotlin function value that returns the captured fragment; ExamListFragment uses it as the owner
 * producer so the exam view model is scoped to the fragment.
 */
package org.talvalio.instructor_9th.ui.exam_prep.exam_list;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
