package app.navigation;

import android.database.Cursor;
import android.util.Log;
import android.view.Display;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingViewModel;
import app.privovan.ExamReportAdapter;

import backend.TransportBackend;

import binding.ReportsBinding;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.source.rtsp.f_2;
import com.google.android.material.navigation.NavigationBarView;

import crashreports.CrashUtils;
import crashreports.ReportCoordinator;
import crashreports.ReportWithSession;

import deferred.DeferredValue;
import deferred.ValueProvider;

import encoders.EncodingException;

import encoding.Encoding;

import eventstore.EventPurger;
import eventstore.FragmentObserver;
import eventstore.StoreReset;

import extractor.StreamReader;

import handlers.MessageCallback;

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

import jsonencoders.JsonDataEncoder;

import listeners.EventFlags;
import listeners.ExamItemCallback;
import listeners.ListenerGroup;

import logging.Logging;

import logrequests.LogResponse;
import logrequests.LogResponseParser;

import mediasource.SourceQueue;

import nativecrash.CrashLogger;
import nativecrash.NativeComponent;
import nativecrash.NativeComponentProxy;

import navgraph.NavigationController;

import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController;
import org.talvalio.instructor_9th.data.services.audio.HazmatMediaPlayerService;
import org.talvalio.instructor_9th.ui.exam_prep.reports.ViewReportsFragment;

import player.MediaInfo;
import player.PlayerController;
import player.PlayerImpl;

import preferences.NetworkStatus;

import reportdata.ReportItem;

import runtime.Intrinsics;

import scheduling.StartupScheduler;

import sources.SourceHandle;

import synchronization.SyncGuard;

import tasks.TaskContinuation;
import tasks.TaskResult;

import timing.TimeRange;
import timing.TimeSource;
import timing.TimestampMapper;

import transport.DeleteAllAction;

import video.FrameReleaseHelper;

/**
 * One class backing many small callbacks; {@link #kind} tells which target type
 * {@link #target} holds and which branch of a callback runs.
 */
public final class CallbackAdapter implements NavigationBarView.c_2, MessageCallback,
        SyncGuard.Section,
        FragmentObserver.StoreFunction,
        ListenerGroup.Event,
        ListenerGroup.IterationFinished,
        ExamItemCallback,
        TimeSource.Listener,
        SourceQueue.Listener,
        com.google.android.exoplayer2.source.rtsp.b_2.a_2,
        f_2.c_2,
        StreamReader.Listener,
        FrameReleaseHelper.DisplayHelper.Listener,
        DeferredValue.Handler,
        TaskContinuation,
        Observer
{

    public final int kind;
    public final Object target;


    @Override
    public void notifyFailure(Object listener) {
        Exception exception = (Exception) this.target;
        ((com.google.android.exoplayer2.drm.e_2.a_2) listener).e(exception);
    }

    @Override
    public Object apply(Object param) {
        try {
            switch (kind) {
                case 2: {
                    TransportBackend backend = (TransportBackend) this.target;
                    TransportBackend.HttpRequest request = (TransportBackend.HttpRequest) param;
                    Objects.requireNonNull(backend);
                    Logging.debugFormat("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String
                            .format("datatransport/%s android/", "3.1.0"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }

                    try (OutputStream outputStream = connection.getOutputStream();
                         GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        ((JsonDataEncoder) backend.dataEncoder).encode(request.requestBody,
                                new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new TransportBackend.HttpResponse(500, (URL) null, 0L);
                    } catch (EncodingException | IOException e) {
                        Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new TransportBackend.HttpResponse(400, (URL) null, 0L);
                    }

                    int responseCode = connection.getResponseCode();
                    Logging
                            .debug("CctTransportBackend", "Status Code: " + responseCode);
                    Logging
                            .debug("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
                    Logging
                            .debug("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new TransportBackend.HttpResponse(responseCode, (URL) null, 0L);
                        } else {
                            try (InputStream inputStream = connection.getInputStream()) {
                                InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                                TransportBackend.HttpResponse response;
                                try {
                                    BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream));
                                    long waitMillis = ((LogResponse) LogResponseParser.parse(reader)).nextRequestWaitMillis;
                                    response = new TransportBackend.HttpResponse(responseCode, (URL) null, waitMillis);
                                } catch (Throwable e) {
                                    if (responseStream != null) {
                                        try {
                                            responseStream.close();
                                        } catch (Throwable closeError) {
                                            e.addSuppressed(closeError);
                                        }
                                    }
                                    throw e;
                                }
                                if (responseStream != null) {
                                    responseStream.close();
                                }
                                return response;
                            }
                        }
                    } else {
                        String location = connection.getHeaderField("Location");
                        return new TransportBackend.HttpResponse(responseCode, new URL(location), 0L);
                    }
                }
                default: {
                    Map eventParams = (Map) this.target;
                    Cursor cursor = (Cursor) param;
                    Encoding encoding = FragmentObserver.encoding;

                    while (cursor.moveToNext()) {
                        long key = cursor.getLong(0);
                        Set<FragmentObserver.EventParam> set = (Set) eventParams.get(key);
                        if (set == null) {
                            set = new HashSet<>();
                            eventParams.put(key, (Set) set);
                        }

                        set.add(new FragmentObserver.EventParam(cursor.getString(1), cursor.getString(2), null));
                    }

                    return null;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public Object release() {

        switch (kind) {
            case 3:
                return ((EventPurger) this.target).purge();
            case 4:
                return ((StoreReset) this.target).reset();
            default:
                StartupScheduler scheduler = (StartupScheduler) this.target;
                Iterator<DeleteAllAction> iterator = scheduler.eventStore.loadAll().iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        return null;
                    }
                    DeleteAllAction action = iterator.next();
                    scheduler.workScheduler.schedule(action, 1);
                }
        }
    }


    public CallbackAdapter(StoreReset reset) {
        this.kind = 4;
        this.target = reset;
    }

    @Override
    public void handleUpdate(Object listener) {
        MediaInfo mediaInfo = (MediaInfo) this.target;
        PlayerController.Listener playerListener = (PlayerController.Listener) listener;
        int idCounter = PlayerImpl.idCounter;
        playerListener.onMediaInfoChanged(mediaInfo);
    }

    @Override
    public long getTimeUs(long presentationTimeUs) {
        TimestampMapper mapper = (TimestampMapper) this.target;
        return mapper.toTimeUs(presentationTimeUs);
    }


    @Override
    public void dispatchWith(Object listener, EventFlags flags) {
        PlayerController player = (PlayerController) this.target;
        PlayerController.Listener playerListener = (PlayerController.Listener) listener;
        int idCounter = PlayerImpl.idCounter;
        playerListener.onEvents(player, new PlayerController.Events(flags));
    }

    @Override
    public void onNativeComponentAvailable(ValueProvider component) {
        NativeComponentProxy proxy = (NativeComponentProxy) this.target;
        Objects.requireNonNull(proxy);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }

        proxy.nativeComponent.set((NativeComponent) component.get());
    }

    @Override
    public Object onTaskComplete(TaskResult task) {
        boolean success = true;
        switch (kind) {
            case 19: {
                Objects.requireNonNull((ReportCoordinator) this.target);
                if (task.isSuccessful()) {
                    ReportWithSession report = (ReportWithSession) task.getResult();
                    CrashLogger logger = CrashLogger.instance;
                    logger.debug(android.support.v4.media.b_2.a("Crashlytics report successfully enqueued to DataTransport: ").append(report.getReportId()).toString());
                    File reportFile = report.getReportFile();
                    if (reportFile.delete()) {
                        logger.debug(android.support.v4.media.b_2.a("Deleted report file: ").append(reportFile.getPath()).toString());
                    } else {
                        logger.warn(android.support.v4.media.b_2.a("Crashlytics could not delete report file: ").append(reportFile.getPath()).toString());
                    }
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    success = false;
                }

                return success;
            }
            default: {
                CountDownLatch done = (CountDownLatch) this.target;
                ExecutorService executor = CrashUtils.executor;
                done.countDown();
                return null;
            }
        }

    }


    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 22: {
                HazmatMediaPlayerService service = (HazmatMediaPlayerService) this.target;
                AudioPlaybackController.PlaybackAction action = (AudioPlaybackController.PlaybackAction) value;
                int instanceCount = HazmatMediaPlayerService.instanceCount;
                Intrinsics.checkNotNullParameter(service, "this$0");
                if (action == AudioPlaybackController.PlaybackAction.STOP) {
                    service.stopForeground(true);
                }

                return;
            }
            default: {
                ViewReportsFragment fragment = (ViewReportsFragment) this.target;
                List reportList = (List) value;
                int instanceCount = ViewReportsFragment.instanceCount;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(reportList, "it");
                if (!reportList.isEmpty()) {
                    fragment.reports = reportList;
                    ExamReportAdapter adapter = fragment.reportsAdapter = new ExamReportAdapter(fragment);
                    NetworkStatus readPrefs = fragment.readPrefs;
                    if (readPrefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("readPrefs");
                        throw null;
                    }
                    adapter.readStatus = readPrefs.isEnabled();
                    ReportsBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = (RecyclerView) binding.reportsList;
                    ExamReportAdapter reportsAdapter = fragment.reportsAdapter;
                    if (reportsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("reportsAdapter");
                        throw null;
                    }
                    recyclerView.setAdapter(reportsAdapter);

                    List<ReportItem> reports = fragment.reports;
                    if (reports != null) {
                        ExamReportAdapter currentAdapter = fragment.reportsAdapter;
                        if (currentAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("reportsAdapter");
                            throw null;
                        }
                        currentAdapter.reports = reports;
                        currentAdapter.a.b();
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

            String sku = purchase.getSkus().get(0);
            Intrinsics.checkNotNullExpressionValue(sku, "it.skus[0]");
            viewModel.handlePurchase(sku);
        }
    }

    public void updateRefreshRate(Display display) {
        FrameReleaseHelper helper = (FrameReleaseHelper) this.target;
        Objects.requireNonNull(helper);
        long offset;

        if (display != null) {
            helper.vsyncDurationNs = (long) (1.0E9D / (double) display.getRefreshRate());
            offset = helper.vsyncDurationNs * 80L / 100L;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            helper.vsyncDurationNs = -9223372036854775807L;
            offset = -9223372036854775807L;
        }

        helper.vsyncOffsetNs = offset;

    }


    public CallbackAdapter(StartupScheduler scheduler) {
        this.kind = 5;
        this.target = scheduler;

    }

    public CallbackAdapter(MediaInfo data) {
        this.kind = 9;
        this.target = data;
    }


    public CallbackAdapter(ReportCoordinator data) {
        this.kind = 19;
        this.target = data;
    }

    public CallbackAdapter(Map data) {
        this.kind = 8;
        this.target = data;
    }

    public CallbackAdapter(EventPurger data) {
        this.kind = 3;
        this.target = data;
    }

    public CallbackAdapter(PlayerController player) {
         this.kind = 10;
         this.target = player;
    }


    public CallbackAdapter(NavigationController controller) {
        this.kind = 0;
        this.target = controller;
    }

    public CallbackAdapter(TimestampMapper data) {
        this.kind = 12;
        this.target = data;
    }
    public CallbackAdapter(CountDownLatch data) {
        this.kind = 20;
        this.target = data;
    }

    public CallbackAdapter(TimeRange data) {
        this.kind = 13;
        this.target = data;
    }

    public CallbackAdapter(f_2.d_2 data) {
        this.kind = 14;
        this.target = data;
    }

    public CallbackAdapter(RtspMediaSource data) {
        this.kind = 15;
        this.target = data;
    }

    public CallbackAdapter(SourceHandle data) {
        this.kind = 16;
        this.target = data;
    }

    public CallbackAdapter(FrameReleaseHelper data) {
        this.kind = 17;
        this.target = data;
    }

    public CallbackAdapter(NativeComponentProxy proxy) {
        this.kind = 18;
        this.target = proxy;
    }

    public CallbackAdapter(BillingViewModel data) {
        this.kind = 21;
        this.target = data;
    }

    public CallbackAdapter(TransportBackend backend) {
        this.kind = 2;
        this.target = backend;

    }

    public CallbackAdapter(ViewReportsFragment observable) {
        this.kind = 23;
        this.target = observable;
    }


    public CallbackAdapter(HazmatMediaPlayerService data) {
        this.kind = 22;
        this.target = data;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
