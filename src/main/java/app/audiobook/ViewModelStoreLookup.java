/*
 * Returns a ViewModelStore for the fragment when invoked. createViewModelLazy holds
 * AudiobookViewModel there, so later lookups reuse the stored instance.
 */
package app.audiobook;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLookup extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreLookup(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return FragmentViewModelStoreKt.getViewModelStore(fragment, "requireActivity().viewModelStore");
    }

}
