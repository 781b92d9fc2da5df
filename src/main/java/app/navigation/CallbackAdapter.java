/*
 * Lets one small object act as a navigation-bar item listener, an ExoPlayer listener event, a
 * LiveData observer or a purchases-updated callback, each bound to a single target object. A
 * constructor picks the target type and stores a matching kind code. Every callback casts target
 * back to the type it expects, so calling one on an adapter built for another target fails with
 * ClassCastException. Only onChanged branches on kind: 22 drives the media service, and any other
 * value treats target as the reports fragment.
 */
package app.navigation;

import android.database.Cursor;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingViewModel;
import app.privovan.ExamReportAdapter;

import org.talvalio.instructor9.databinding.ViewReportsBinding;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.material.navigation.NavigationBarView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController;
import org.talvalio.instructor_9th.data.services.audio.HazmatMediaPlayerService;
import org.talvalio.instructor_9th.ui.exam_prep.reports.ViewReportsFragment;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;

import preferences.NetworkStatus;

import org.talvalio.instructor_9th.data.model.PrivoVanEntity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class backing many small callbacks; {@link #kind} tells which target type
 * {@link #target} holds and which branch of a callback runs.
 */
public final class CallbackAdapter implements NavigationBarView.OnItemSelectedListener, Consumer,
        ListenerSet.Event,
        ListenerSet.IterationFinishedEvent,
        Observer
{

    /**
     * Set once by each constructor: 0 NavController, 9 MediaMetadata, 10 Player, 21
     * BillingViewModel, 22 HazmatMediaPlayerService, 23 ViewReportsFragment.
     */
    public final int kind;
    public final Object target;


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Delegates to NavigationUI, which navigates to the destination matching the item id; the
        // returned boolean tells the bar whether to show the item as selected.
        return NavigationUI.onNavDestinationSelected(item, (NavController) this.target);
    }

    @Override
    public void accept(Object listener) {
        // Hands the stored exception to each DRM event dispatcher that the listener set passes in.
        Exception exception = (Exception) this.target;
        ((DrmSessionEventListener.EventDispatcher) listener).drmSessionManagerError(exception);
    }

    @Override
    public void invoke(Object listener) {
        // Runs once per registered listener, and every listener receives the same metadata object.
        MediaMetadata mediaInfo = (MediaMetadata) this.target;
        Player.Listener playerListener = (Player.Listener) listener;
        playerListener.onMediaMetadataChanged(mediaInfo);
    }

    @Override
    public void invoke(Object listener, FlagSet flags) {
        Player player = (Player) this.target;
        Player.Listener playerListener = (Player.Listener) listener;
        // Wraps the raw flag set in Player.Events so listeners can ask which events happened in
        // this batch.
        playerListener.onEvents(player, new Player.Events(flags));
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 22: {
                HazmatMediaPlayerService service = (HazmatMediaPlayerService) this.target;
                AudioPlaybackController.PlaybackAction action = (AudioPlaybackController.PlaybackAction) value;
                // Fails fast on a null target before any other work is done.
                Intrinsics.checkNotNullParameter(service, "this$0");
                // Only STOP takes the service out of the foreground and removes its notification;
                // other actions are ignored here.
                if (action == AudioPlaybackController.PlaybackAction.STOP) {
                    service.stopForeground(true);
                }

                return;
            }
            default: {
                ViewReportsFragment fragment = (ViewReportsFragment) this.target;
                List reportList = (List) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(reportList, "it");
                // An empty list returns early and leaves the previous reports and adapter on
                // screen.
                if (!reportList.isEmpty()) {
                    fragment.reports = reportList;
                    // A fresh adapter replaces any earlier one on every non-empty update, and its
                    // highlight flag copies the preference state at this moment.
                    ExamReportAdapter adapter = fragment.reportsAdapter = new ExamReportAdapter(fragment);
                    NetworkStatus readPrefs = fragment.adapter;
                    if (readPrefs == null) {
                        // The Kotlin helper always throws, so throw null is never reached and only
                        // tells the compiler the branch ends. An unset preference object or
                        // binding means the observer fired before the fragment finished setting
                        // up.
                        Intrinsics.throwUninitializedPropertyAccessException("readPrefs");
                        throw null;
                    }
                    adapter.highlightAll = readPrefs.isEnabled();
                    ViewReportsBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = binding.rVExamReports;
                    ExamReportAdapter reportsAdapter = fragment.reportsAdapter;
                    if (reportsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("reportsAdapter");
                        throw null;
                    }
                    // The adapter is attached first and then filled. Reports was just set to the
                    // non-empty list, so the null check passes and notifyDataSetChanged redraws
                    // all rows.
                    recyclerView.setAdapter(reportsAdapter);

                    List<PrivoVanEntity> reports = fragment.reports;
                    if (reports != null) {
                        ExamReportAdapter currentAdapter = fragment.reportsAdapter;
                        if (currentAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("reportsAdapter");
                            throw null;
                        }
                        currentAdapter.items = reports;
                        currentAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }
        }

    }



    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        BillingViewModel viewModel = (BillingViewModel) this.target;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "$noName_0");
        Intrinsics.checkNotNullParameter(purchases, "purchases");

        // The billing result is only null-checked and never inspected. Each purchase whose raw
        // purchaseState is 4 is skipped, and a missing field reads as 1 and is handled. Example:
        // states [4, 1] call handlePurchase once, for the second purchase only.
        Iterator<Purchase> purchaseIterator = purchases.iterator();
        while (true) {
            Purchase purchase;
            int purchaseState;

            int state;
            do {
                do {
                    if (!purchaseIterator.hasNext()) {
                        return;
                    }

                    purchase = purchaseIterator.next();
                    purchaseState = purchase.c.optInt("purchaseState", 1);
                } while (purchaseState == 4);

                state = 1;
            } while (state != 1);

            // Only the first SKU is passed on, so a purchase with several SKUs triggers one call;
            // an empty SKU list makes get(0) throw.
            String sku = purchase.getSkus().get(0);
            Intrinsics.checkNotNullExpressionValue(sku, "it.skus[0]");
            viewModel.handlePurchase(sku);
        }
    }

    public CallbackAdapter(MediaMetadata metadata) {
        this.kind = 9;
        this.target = metadata;
    }

    public CallbackAdapter(Player player) {
         this.kind = 10;
         this.target = player;
    }


    public CallbackAdapter(NavController controller) {
        this.kind = 0;
        this.target = controller;
    }

    public CallbackAdapter(BillingViewModel viewModel) {
        this.kind = 21;
        this.target = viewModel;
    }

    public CallbackAdapter(ViewReportsFragment fragment) {
        this.kind = 23;
        this.target = fragment;
    }


    public CallbackAdapter(HazmatMediaPlayerService service) {
        this.kind = 22;
        this.target = service;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged while
        // callers see no checked exception.
        throw (T) thrown;
    }
}
