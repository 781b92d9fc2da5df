/*
 * Supplies a fragment's argument Bundle on demand and throws IllegalStateException, naming the
 * fragment, when it has none; NavArgsLazy in ExamScoreFragment calls it to read navigation
 * arguments.
 */
package org.talvalio.instructor_9th.ui.exam_prep.score;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
	public final Fragment fragment;

	@Override
	public Bundle invoke() {
		Bundle arguments = this.fragment.getArguments();
		if (arguments == null) {
			throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
		} else {
			return arguments;
		}
	}

	public ArgumentsProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
