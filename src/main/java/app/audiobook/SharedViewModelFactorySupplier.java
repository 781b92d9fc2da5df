/*
 * Zero-argument function that DownloadedAudiobooksFragment passes to createViewModelLazy as the
 * factory source for BillingViewModel; invoke makes the same getViewModelFactory call as
 * ViewModelFactorySupplier.
 */
package app.audiobook;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class SharedViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public SharedViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return FragmentViewModelFactoryKt.getViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
