package app.audiobook;

import androidx.fragment.app.Fragment;

/**
 * Store source for AudiobookViewModel. It makes the same call as SharedViewModelStoreSupplier.
 */
public final class ViewModelStoreSupplier extends ha.j_2 implements ga.a_2 {
    public final Fragment $this_viewModels;

    public ViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public Object a() {
        return ViewModelStores.fromActivity(this.$this_viewModels, "requireActivity().viewModelStore");
    }
}
