/*
 * Returns the host activity's default ViewModel factory and fails with the given message if it is
 * null.
 */
package app.audiobook;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentViewModelFactoryKt {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    public static ViewModelProvider.Factory getViewModelFactory(Fragment destination, String message) {
        ViewModelProvider.Factory factory = destination.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, message);
        return factory;
    }
}
