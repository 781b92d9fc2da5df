/*
 * Builds the home screen: onCreateView inflates the home layout, finds every required view by id,
 * including those inside the included purchase layout, and gathers them into LayoutPurchaseBinding
 * and HomeBinding. The first missing view ends the call with a NullPointerException that names its
 * resource id. The same call paints the activity's status bar black. onViewCreated then relies on
 * both bindings being set: it attaches three HomeClickListener instances and writes the app
 * version text. A BillingViewModel is created lazily, and the methods in this file never read it.
 */
package org.talvalio.instructor_9th.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.billing.BillingViewModel;

import androidx.viewbinding.ViewBindings;

import org.talvalio.instructor9.databinding.HomeBinding;
import org.talvalio.instructor9.databinding.LayoutPurchaseBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import homebase.HiltHomeFragment;
import homebase.HomeClickListener;

import org.talvalio.instructor9.R;


public final class HomeFragment extends HiltHomeFragment {
    public static final int NO_OFFSET = 0;
    /**
     * The view model here is BillingViewModel, not HomeViewModel. Both providers only keep this
     * fragment; the store and factory are worked out when their invoke() is called, not while this
     * field initialiser runs.
     */
    public final Lazy<BillingViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(BillingViewModel.class),
            new ViewModelStoreProvider(this),
            () -> requireActivity().getDefaultViewModelCreationExtras(),
            new ViewModelFactoryProvider(this)
    );
    /**
     * Assigned in onCreateView only after every required view is found. onViewCreated dereferences
     * it without a check, so it relies on the framework calling onViewCreated only after
     * onCreateView has returned a view.
     */
    public HomeBinding binding;
    /**
     * Points to the same LayoutPurchaseBinding object that is handed to HomeBinding. It is kept as
     * its own field so the buy button can be reached directly.
     */
    public LayoutPurchaseBinding purchaseBinding;

    /**
     * Before each search, its resource id is assigned to id (views of the root) or purchaseId
     * (views inside the purchase layout). When a search returns null, that variable still holds
     * the id, so the matching throw can name it. The nesting means the first missing view stops
     * the search, and the views after it are never looked at. Inflating with attachToRoot false
     * returns the inflated layout itself, and the fragment machinery attaches it to container.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(
                R.layout.home_fragment,
                container,
                false
        );
        // Example: if imageView is missing, id stays R.id.imageView, every if is skipped, and
        // control falls to the last throw, whose message ends in that id's resource name.
        int id = R.id.imageView;
        ImageView imageView =
                (ImageView) ViewBindings.findChildViewById(root, id);
        if (imageView != null) {
            id = R.id.imageViewPrivoVan;
            ImageView imageViewPrivoVan =
                    (ImageView) ViewBindings.findChildViewById(root, id);
            if (imageViewPrivoVan != null) {
                id = R.id.ivhomeBanner;
                ImageView ivhomeBanner =
                        (ImageView) ViewBindings.findChildViewById(root, id);
                if (ivhomeBanner != null) {
                    id = R.id.layoutNavigateToAudiobook;
                    ConstraintLayout layoutNavigateToAudiobook =
                            (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                    if (layoutNavigateToAudiobook != null) {
                        id = R.id.layoutNavigateToPrivoVan;
                        ConstraintLayout layoutNavigateToPrivoVan =
                                (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                        if (layoutNavigateToPrivoVan != null) {
                            id = R.id.layoutPurchaseTALVALIO;
                            // Kept as a plain View because its children are searched below. It is
                            // cast to ConstraintLayout only when LayoutPurchaseBinding is built,
                            // so a different root type in the included layout fails there with a
                            // ClassCastException, not with the missing-view message.
                            View layoutPurchaseTALVALIO = ViewBindings.findChildViewById(root, id);
                            if (layoutPurchaseTALVALIO != null) {
                                // views of the included purchase layout
                                int purchaseId = R.id.btnBuyAll;
                                // From here the lookups search only inside layoutPurchaseTALVALIO,
                                // so these ids must belong to the included layout and not to the
                                // outer home layout.
                                TextView btnBuyAll =
                                        (TextView) ViewBindings.findChildViewById(layoutPurchaseTALVALIO, purchaseId);
                                if (btnBuyAll != null) {
                                    purchaseId = R.id.guideline3;
                                    Guideline guideline3 =
                                            (Guideline) ViewBindings.findChildViewById(layoutPurchaseTALVALIO, purchaseId);
                                    if (guideline3 != null) {
                                        purchaseId = R.id.imageView3;
                                        ImageView imageView3 =
                                                (ImageView) ViewBindings.findChildViewById(layoutPurchaseTALVALIO, purchaseId);
                                        if (imageView3 != null) {
                                            purchaseId = R.id.textView1;
                                            TextView textView1 =
                                                    (TextView) ViewBindings.findChildViewById(layoutPurchaseTALVALIO, purchaseId);
                                            if (textView1 != null) {
                                                purchaseId = R.id.textView4;
                                                TextView textView4 =
                                                        (TextView) ViewBindings.findChildViewById(layoutPurchaseTALVALIO, purchaseId);
                                                if (textView4 != null) {
                                                    purchaseId = R.id.textView6;
                                                    TextView textView6 =
                                                            (TextView) ViewBindings.findChildViewById(layoutPurchaseTALVALIO, purchaseId);
                                                    if (textView6 != null) {
                                                        purchaseId = R.id.textView7;
                                                        TextView textView7 =
                                                                (TextView) ViewBindings.findChildViewById(layoutPurchaseTALVALIO, purchaseId);
                                                        if (textView7 != null) {
                                                            purchaseId = R.id.textView8;
                                                            TextView textView8 =
                                                                    (TextView) ViewBindings.findChildViewById(layoutPurchaseTALVALIO, purchaseId);
                                                            if (textView8 != null) {
                                                                // The purchase binding is built before the remaining
                                                                // root views are checked. If one of those is
                                                                // missing, this object is dropped and the throw
                                                                // after the root checks runs, naming that root id.
                                                                LayoutPurchaseBinding purchaseLayoutBinding = new LayoutPurchaseBinding(
                                                                        (ConstraintLayout) layoutPurchaseTALVALIO,
                                                                        btnBuyAll,
                                                                        guideline3,
                                                                        imageView3,
                                                                        textView1,
                                                                        textView4,
                                                                        textView6,
                                                                        textView7,
                                                                        textView8
                                                                );
                                                                // From here the search returns to root and to the id
                                                                // variable. purchaseId keeps R.id.textView8 but is
                                                                // no longer read.
                                                                id = R.id.linearLayout;
                                                                LinearLayout linearLayout =
                                                                        (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                                if (linearLayout != null) {
                                                                    id = R.id.textView;
                                                                    TextView textView =
                                                                            (TextView) ViewBindings.findChildViewById(root, id);
                                                                    if (textView != null) {
                                                                        id = R.id.textView2;
                                                                        TextView textView2 =
                                                                                (TextView) ViewBindings.findChildViewById(root, id);
                                                                        if (textView2 != null) {
                                                                            id = R.id.textView2PrivoVan;
                                                                            TextView textView2PrivoVan =
                                                                                    (TextView) ViewBindings.findChildViewById(root, id);
                                                                            if (textView2PrivoVan != null) {
                                                                                id = R.id.textView3;
                                                                                // textView3 and, further down, tvPrivoVan are
                                                                                // declared as ImageView, so the layout must use
                                                                                // image views for these ids whatever their names
                                                                                // say.
                                                                                ImageView textView3 =
                                                                                        (ImageView) ViewBindings.findChildViewById(root, id);
                                                                                if (textView3 != null) {
                                                                                    id = R.id.textView9;
                                                                                    TextView textView9 =
                                                                                            (TextView) ViewBindings.findChildViewById(root, id);
                                                                                    if (textView9 != null) {
                                                                                        id = R.id.textViewPrivoVan;
                                                                                        TextView textViewPrivoVan =
                                                                                                (TextView) ViewBindings.findChildViewById(root, id);
                                                                                        if (textViewPrivoVan != null) {
                                                                                            id = R.id.tvAppVersion;
                                                                                            TextView tvAppVersion =
                                                                                                    (TextView) ViewBindings.findChildViewById(root, id);
                                                                                            if (tvAppVersion != null) {
                                                                                                id = R.id.tvPrivoVan;
                                                                                                ImageView tvPrivoVan =
                                                                                                        (ImageView) ViewBindings.findChildViewById(root, id);
                                                                                                if (tvPrivoVan != null) {
                                                                                                    id = R.id.view;
                                                                                                    View view =
                                                                                                            ViewBindings.findChildViewById(root, id);
                                                                                                    if (view != null) {
                                                                                                        // Both fields are written only on this path, so a
                                                                                                        // throw for any missing view leaves binding and
                                                                                                        // purchaseBinding as they were before the call.
                                                                                                        this.binding =
                                                                                                                new HomeBinding(
                                                                                                                        (ScrollView) root,
                                                                                                                        imageView,
                                                                                                                        imageViewPrivoVan,
                                                                                                                        ivhomeBanner,
                                                                                                                        layoutNavigateToAudiobook,
                                                                                                                        layoutNavigateToPrivoVan,
                                                                                                                        purchaseLayoutBinding,
                                                                                                                        linearLayout,
                                                                                                                        textView,
                                                                                                                        textView2,
                                                                                                                        textView2PrivoVan,
                                                                                                                        textView3,
                                                                                                                        textView9,
                                                                                                                        textViewPrivoVan,
                                                                                                                        tvAppVersion,
                                                                                                                        tvPrivoVan,
                                                                                                                        view
                                                                                                                );
                                                                                                        this.purchaseBinding =
                                                                                                                purchaseLayoutBinding;

                                                                                                        // change status bar color
                                                                                                        AppCompatActivity activity = (AppCompatActivity) requireActivity();
                                                                                                        // The window belongs to the activity, so the black
                                                                                                        // status bar stays after this fragment's view is
                                                                                                        // gone unless other code sets it again.
                                                                                                        Window window = activity.getWindow();
                                                                                                        // A color set with setStatusBarColor is drawn only
                                                                                                        // when the window draws the system bar backgrounds,
                                                                                                        // so this flag is added before the color is set.
                                                                                                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                                                                        window.setStatusBarColor(Color.BLACK);

                                                                                                        // This is the same ScrollView that was inflated as
                                                                                                        // root, then cast and passed first into HomeBinding.
                                                                                                        return binding.rootView;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // Reached when a root view after the purchase layout
                                                                // is missing, anywhere from linearLayout through
                                                                // view; id then holds that view's resource id.
                                                                // Example: with textView9 absent, id is
                                                                // R.id.textView9 and the message ends in its
                                                                // resource name.
                                                                throw new NullPointerException(
                                                                        "Missing required view with ID: "
                                                                        .concat(root.getResources().getResourceName(id))
                                                                );
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached when a child of the purchase layout is missing. The name
                                // is resolved from purchaseId, for example R.id.guideline3 if the
                                // guideline is absent, while id still holds
                                // R.id.layoutPurchaseTALVALIO.
                                throw new NullPointerException(
                                        "Missing required view with ID: "
                                        .concat(layoutPurchaseTALVALIO.getResources().getResourceName(purchaseId))
                                );
                            }
                        }
                    }
                }
            }
        }
        // Reached when one of the root views up to and including layoutPurchaseTALVALIO is missing.
        throw new NullPointerException(
                "Missing required view with ID: "
                .concat(root.getResources().getResourceName(id))
        );
    }

    /**
     * Runs after onCreateView has set both bindings. Each HomeClickListener gets this fragment and
     * an index, each index used once: 0 for imageViewPrivoVan, 1 for imageView and 2 for the buy
     * button.
     */
    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        // force default value first
        binding.tvAppVersion.setText("");

        binding.imageViewPrivoVan.setOnClickListener(new HomeClickListener(this, 0));
        binding.imageView.setOnClickListener(new HomeClickListener(this, 1));
        purchaseBinding.btnBuyAll.setOnClickListener(new HomeClickListener(this, 2));
        // Replaces the empty text written at the start of this method, so the label shows this
        // fixed version string once the three listeners are attached.
        binding.tvAppVersion.setText("App Version: I9 1.0");
    }
}
