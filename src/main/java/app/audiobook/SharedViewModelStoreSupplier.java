package app.audiobook;

import androidx.fragment.app.Fragment;

/**
 * Store source for BillingViewModel. It makes the same call as ViewModelStoreSupplier.
 */
public final class SharedViewModelStoreSupplier extends ha.j_2 implements ga.a_2 {
    public final Fragment $this_activityViewModels;

    public SharedViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public Object a() {
        return ViewModelStores.fromActivity(this.$this_activityViewModels, "requireActivity().viewModelStore");
    }
}
