/*
 * One listener class for Home's three controls, chosen by kind at construction. It reaches the
 * billing view model through the fragment on every click.
 */
package homebase;

import android.view.View;

import app.billing.BillingViewModel;

import org.talvalio.instructor_9th.ui.home.HomeFragment;

/**
 * Click listener of Home's three controls, told apart by kind: 0 the exam prep picture, 1 the
 * audiobook picture (both ask MainActivity, through the shared view model, to select their tab),
 * 2 the Buy all button of the purchase panel.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public HomeClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The view model is fetched through the fragment on each click, not held by this listener.
        BillingViewModel viewModel = fragment.viewModel.getValue();
        switch (kind) {
            case 0:
                viewModel.navigationTarget.setValue("Exam");
                break;
            case 1:
                viewModel.navigationTarget.setValue("Audio");
                break;
            // Any kind other than 0 and 1 starts the purchase, and requireActivity throws if the
            // fragment is no longer attached.
            default:
                viewModel.startPurchase(fragment.requireActivity(), "org.talvalio.instructor9.audiobook");
                break;
        }
    }
}
