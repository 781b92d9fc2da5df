package app.audiobook;

import androidx.fragment.app.Fragment;

/**
 * Factory source for AudiobookViewModel. It makes the same call as SharedViewModelFactorySupplier.
 */
public final class ViewModelFactorySupplier extends ha.j_2 implements ga.a_2 {
    public final Fragment $this_viewModels;

    public ViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public Object a() {
        return ViewModelFactories.fromActivity(this.$this_viewModels, "requireActivity().defaultViewModelProviderFactory");
    }
}
