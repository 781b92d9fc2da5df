/*
 * Returns a view model factory for the fragment when invoked. BookmarkedAudiobooksFragment passes
 * it to createViewModelLazy, which calls it only when creating AudiobookViewModel.
 */
package app.audiobook;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLookup extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelFactoryLookup(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return FragmentViewModelFactoryKt.getViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }

}
