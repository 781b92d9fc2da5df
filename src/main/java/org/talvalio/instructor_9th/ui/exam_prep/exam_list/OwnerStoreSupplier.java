package org.talvalio.instructor_9th.ui.exam_prep.exam_list;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model store of whatever owner the producer returns, so the created model lives
 * in that owner's store.
 */
public final class OwnerStoreSupplier extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        // The producer must return a ViewModelStoreOwner; anything else fails this cast.
        return ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
    }

    public OwnerStoreSupplier(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
