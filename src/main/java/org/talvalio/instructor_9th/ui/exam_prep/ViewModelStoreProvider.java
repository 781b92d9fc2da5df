/*
 * Supplies the ViewModelStore for the lazy view model by invoking the wrapped function and reading
 * the owner's store; an owner that is not a ViewModelStoreOwner throws ClassCastException.
 */
package org.talvalio.instructor_9th.ui.exam_prep;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 fragmentProvider;


    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) this.fragmentProvider.invoke()).getViewModelStore();
    }

    public ViewModelStoreProvider(Function0 fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }
}
