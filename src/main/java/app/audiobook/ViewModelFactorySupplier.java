/*
 * Factory source for the AudiobookViewModel lazy in DownloadedAudiobooksFragment; invoke asks
 * getViewModelFactory for the held fragment's factory only when the lazy first needs it.
 */
package app.audiobook;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class ViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public ViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return FragmentViewModelFactoryKt.getViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
