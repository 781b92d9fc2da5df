package org.talvalio.instructor_9th.ui.exam_prep.score;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment's argument bundle to NavArgsLazy.
 */
public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
	public final Fragment $this_navArgs;

	@Override
	public Bundle invoke() {
		Bundle arguments = this.$this_navArgs.getArguments();
		// A null bundle fails here with IllegalStateException naming the fragment, not later
		// during parsing.
		if (arguments == null) {
			throw new IllegalStateException("Fragment " + this.$this_navArgs + " has null arguments");
		} else {
			return arguments;
		}
	}

	public ArgumentsProvider(Fragment fragment) {
		super(0);
		this.$this_navArgs = fragment;
	}
}
