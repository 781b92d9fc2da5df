/*
 * Supplies the ViewModel factory for lazy ViewModel creation and prefers the owner's default
 * factory.
 */
package org.talvalio.instructor_9th.ui.courses;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 owner;
    public final Fragment fragment;

    public ViewModelFactoryProvider(Function0 owner, Fragment fragment) {
        super(0);
        this.owner = owner;
        this.fragment = fragment;
    }

    /**
     * Uses the owner's default factory if the owner implements HasDefaultViewModelProviderFactory
     * and that factory is non-null. Otherwise it falls back to the fragment's factory. When the
     * fragment is its own owner, both paths give the fragment's default factory.
     */
    @Override
    public Object invoke() {
        Object ownerValue = owner.invoke();
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (ownerValue instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) ownerValue;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }
}
