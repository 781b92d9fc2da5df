package app.audiobook;

import androidx.fragment.app.Fragment;

/**
 * Factory source for BillingViewModel. It makes the same call as ViewModelFactorySupplier.
 */
public final class SharedViewModelFactorySupplier extends ha.j_2 implements ga.a_2 {
    public final Fragment $this_activityViewModels;

    public SharedViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public Object a() {
        return ViewModelFactories.fromActivity(this.$this_activityViewModels, "requireActivity().defaultViewModelProviderFactory");
    }
}
