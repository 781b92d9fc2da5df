/*
 * Zero-argument function giving the ViewModelStore for the BillingViewModel lazy in
 * DownloadedAudiobooksFragment; invoke makes the same getViewModelStore call as
 * ViewModelStoreSupplier.
 */
package app.audiobook;

import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class SharedViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public SharedViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelStore invoke() {
        return FragmentViewModelStoreKt.getViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
