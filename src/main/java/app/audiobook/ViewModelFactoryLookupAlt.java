/*
 * Returns a view model factory for the fragment when invoked. BookmarkedAudiobooksFragment passes
 * it to createViewModelLazy for BillingViewModel, which calls it only on first creation.
 */
package app.audiobook;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLookupAlt extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelFactoryLookupAlt(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return FragmentViewModelFactoryKt.getViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }

}
