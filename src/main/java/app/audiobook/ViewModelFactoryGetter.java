/*
 * A zero-argument function that supplies the host activity's default ViewModel factory for the
 * audiobook view model delegate. It is called on first access, when the fragment must be attached.
 */
package app.audiobook;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {

    public final Fragment fragment;

    public ViewModelFactoryGetter(Fragment fragment) {
        super(0);

        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return FragmentViewModelFactoryKt.getViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
