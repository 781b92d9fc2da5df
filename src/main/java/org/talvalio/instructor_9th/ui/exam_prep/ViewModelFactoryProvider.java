/*
 * Supplies the ViewModelProvider.Factory for the lazy view model. It asks the owner returned by
 * the wrapped function for its default factory, and falls back to the given fragment's default
 * factory when the owner has none or returns null.
 */
package org.talvalio.instructor_9th.ui.exam_prep;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 fragmentProvider;
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Object owner = this.fragmentProvider.invoke();
        // A non-null owner that implements HasDefaultViewModelProviderFactory is used; anything
        // else, including null, leaves factoryOwner null.
        boolean isFactoryOwner = owner instanceof HasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (isFactoryOwner) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }

        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }

        // With FragmentProvider as the wrapped function the owner is the fragment itself, so both
        // branches yield that fragment's factory.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        return factory;
    }

    public ViewModelFactoryProvider(Function0 fragmentProvider, Fragment fragment) {
        super(0);
        this.fragmentProvider = fragmentProvider;
        this.fragment = fragment;
    }
}
