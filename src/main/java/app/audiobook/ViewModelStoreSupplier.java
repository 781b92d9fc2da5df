/*
 * Store source for the AudiobookViewModel lazy in DownloadedAudiobooksFragment; invoke asks
 * getViewModelStore for the held fragment's store only when the lazy first needs it.
 */
package app.audiobook;

import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public ViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelStore invoke() {
        return FragmentViewModelStoreKt.getViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
