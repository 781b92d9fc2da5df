/*
 * Returns the host activity's ViewModelStore and fails with the given message if it is null.
 */
package app.audiobook;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentViewModelStoreKt {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    public static ViewModelStore getViewModelStore(Fragment destination, String message) {
        ViewModelStore viewModelStore = destination.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, message);
        return viewModelStore;
    }
}
