/*
 * A zero-argument function that returns the host activity's ViewModelStore for the fragment it
 * holds. This scopes the billing view model to the activity rather than to the fragment.
 */
package app.audiobook;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecondViewModelStoreGetter extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {

    public final Fragment fragment;

    public SecondViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelStore invoke() {
        return FragmentViewModelStoreKt.getViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
