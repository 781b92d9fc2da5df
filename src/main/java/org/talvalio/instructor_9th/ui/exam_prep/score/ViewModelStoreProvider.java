/*
 * Resolves the ViewModelStore for a lazily created view model by invoking ownerProducer, casting
 * the result to ViewModelStoreOwner and returning its store.
 */
package org.talvalio.instructor_9th.ui.exam_prep.score;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
	public final Function0 ownerProducer;

	@Override
	public ViewModelStore invoke() {
		// A producer result that is not a ViewModelStoreOwner throws ClassCastException here.
		ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
		Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
		return viewModelStore;
	}

	public ViewModelStoreProvider(Function0 ownerProducer) {
		super(0);
		this.ownerProducer = ownerProducer;
	}
}
