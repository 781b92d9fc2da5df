package org.talvalio.instructor_9th.ui.courses;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import ga.a_2;

import reflection.j_2;

/**
 * Looks up the store on each call. The owner must implement ViewModelStoreOwner, or the cast
 * throws.
 */
public final class ViewModelStoreProvider extends j_2 implements a_2 {
    public final a_2 owner;

    public ViewModelStoreProvider(a_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object a() {
        ViewModelStore store = ((ViewModelStoreOwner) owner.a()).getViewModelStore();
        return store;
    }
}
