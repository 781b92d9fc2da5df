package org.talvalio.instructor_9th.ui.courses;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import ga.a_2;

import reflection.j_2;

/**
 * Prefers the owner's default factory.
 */
public final class ViewModelFactoryProvider extends j_2 implements a_2 {
    public final a_2 owner;
    public final Fragment fragment;

    public ViewModelFactoryProvider(a_2 owner, Fragment fragment) {
        super(0);
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        Object ownerValue = owner.a();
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
        // Falls back to the fragment's own factory when the owner has none or returns null.
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }
}
