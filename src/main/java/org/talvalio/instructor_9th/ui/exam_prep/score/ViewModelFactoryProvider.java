/*
 * Resolves the ViewModelProvider.Factory for a lazily created view model. Each invoke produces the
 * owner through ownerProducer and uses that owner's default factory when it implements
 * HasDefaultViewModelProviderFactory, otherwise the stored fragment's. A null result makes the
 * final check throw.
 */
package org.talvalio.instructor_9th.ui.exam_prep.score;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
	public final Function0 ownerProducer;
	public final Fragment fragment;

	@Override
	public ViewModelProvider.Factory invoke() {
		// Paired with FragmentProvider, the owner is the fragment itself, so its own default
		// factory is returned through the first branch.
		Object owner = this.ownerProducer.invoke();
		ViewModelProvider.Factory factory = null;
		HasDefaultViewModelProviderFactory factoryOwner;
		if (owner instanceof HasDefaultViewModelProviderFactory) {
			factoryOwner = (HasDefaultViewModelProviderFactory) owner;
		} else {
			factoryOwner = null;
		}
		if (factoryOwner != null) {
			factory = factoryOwner.getDefaultViewModelProviderFactory();
		}
		// Fall back to the fragment's own default factory.
		if (factory == null) {
			factory = this.fragment.getDefaultViewModelProviderFactory();
		}

		Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
		return factory;
	}

	public ViewModelFactoryProvider(Function0 ownerProducer, Fragment fragment) {
		super(0);
		this.ownerProducer = ownerProducer;
		this.fragment = fragment;
	}
}
