/*
 * Returns the ViewModelStore of whatever the owner function yields. A result that is not a
 * ViewModelStoreOwner throws ClassCastException, and null throws NullPointerException.
 */
package org.talvalio.instructor_9th.ui.courses;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 owner;

    public ViewModelStoreProvider(Function0 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) owner.invoke()).getViewModelStore();
    }
}
