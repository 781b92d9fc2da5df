/*
 * Wraps one fragment as a no-argument function that returns that same fragment on every invoke,
 * giving lazy view-model helpers their owner.
 */
package org.talvalio.instructor_9th.ui.exam_prep.score;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
	public final Fragment fragment;

	@Override
	public Fragment invoke() {
		return this.fragment;
	}

	public FragmentProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
