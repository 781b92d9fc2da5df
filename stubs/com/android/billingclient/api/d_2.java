/*
 * Stand-in for the Play Billing library's BillingClientImpl, with the members the app uses under
 * their shrunk names. The app connects it itself (BillingViewModel.startConnection): it binds the
 * Play Store's billing service through {@link #e}. With no store on the device (as on this host)
 * the bind finds nothing, the client never connects, and queries answer "not connected" with no
 * purchase. Once a billing service answers the bind ({@link s_2}; in a test, only a service the
 * test itself registers), the store behind it is this stand-in: it knows every product asked for,
 * holds only the purchases a test's own call to {@link #setPurchase} put there, and gives no buy
 * intent, so a purchase flow buys nothing; acknowledging marks a purchase of the store. A test's
 * purchase also goes at once to the app as a purchases-updated broadcast, which the clients'
 * receivers ({@link w_2}) hand to their listeners.
 */
package com.android.billingclient.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class d_2 extends c_2 {
    /** The store's purchases: only a test's own call adds one. */
    static final List<Purchase> purchases = new ArrayList<>();
    private static final Set<d_2> clients = Collections.newSetFromMap(new WeakHashMap<>());
    private static final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "BillingClient");
        thread.setDaemon(true);
        return thread;
    });

    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** Library version sent with the bind and the buy intent. */
    public final String b;
    /** Handler of the main thread: answers and timeouts run there. */
    public final Handler c;
    /** The purchases-updated receiver and the context it is registered on. */
    public final BroadcastManager d;
    /** The application context the client binds through. */
    public final Context e;
    /** The connection to the billing service. */
    public s_2 g;
    /** What the connected store supports: subscriptions, extra buy-intent params. */
    public boolean h, j;
    /** Whether the app takes pending purchases. */
    public final boolean k;
    /** What the connected store supports: offer tokens, product package names, several items, pending one-time purchases. */
    public boolean m, n, o, p;

    private final k_2 listener;

    public d_2(String version, boolean enablePendingPurchases, Context context, k_2 listener) {
        this.b = version;
        this.k = enablePendingPurchases;
        this.e = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.c = new Handler(Looper.getMainLooper());
        this.d = new BroadcastManager(e, listener);
        this.listener = listener;
        synchronized (d_2.class) {
            clients.add(this);
        }
    }

    /**
     * Test hook: the store now holds a purchase of {@code sku}, bought or pending; the app gets it
     * as a purchases-updated broadcast (delivered on the main looper).
     */
    public static void setPurchase(String sku, boolean pending) {
        Purchase purchase;
        Context context = null;
        synchronized (d_2.class) {
            try {
                purchase = new Purchase(new JSONObject()
                        .put("productId", sku)
                        .put("purchaseToken", "token-" + purchases.size() + "-" + sku)
                        .put("purchaseState", pending ? 4 : 0)
                        .put("acknowledged", false));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            purchases.add(purchase);
            if (!clients.isEmpty()) {
                context = clients.iterator().next().e;
            }
        }
        if (context != null) {
            ArrayList<String> json = new ArrayList<>();
            json.add(purchase.c.toString());
            context.sendBroadcast(new Intent(w_2.ACTION).setPackage(context.getPackageName())
                    .putExtra(w_2.RESPONSE_CODE, 0)
                    .putStringArrayListExtra(w_2.PURCHASES, json));
        }
    }

    /** Test hook: the store holds no purchase again and forgets the clients of earlier screens. */
    public static synchronized void clearPurchases() {
        purchases.clear();
        clients.clear();
    }

    @Override
    public boolean a() {
        return a == 2;
    }

    /** The handler answers go to: the calling thread's, or the main thread's. */
    public Handler b() {
        return Looper.myLooper() == null ? c : new Handler(Looper.myLooper());
    }

    @Override
    public void c(BillingResult billingResult) {
        listener.a(billingResult, null);
    }

    /** The result of a call that could not be started. */
    public BillingResult d() {
        return a == 0 || a == 3 ? t_2.l : new BillingResult(6);
    }

    /**
     * Runs a request to the store off the main thread; if it has not finished after
     * {@code timeoutMillis}, cancels it and runs {@code onTimeout} on {@code handler}. Null if the
     * request could not be started.
     */
    public Future<?> e(Callable<?> callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        Future<?> future;
        try {
            future = executor.submit(callable);
        } catch (RuntimeException ex) {
            y5.a_2.f("BillingClient", "Async task throws exception " + ex);
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                y5.a_2.f("BillingClient", "Async task is taking too long, cancel it!");
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeoutMillis);
        return future;
    }

    /**
     * Answers at once with a result code, unlike the library's acknowledgePurchase, which takes a
     * listener and answers through it.
     */
    @Override
    public BillingResult acknowledgePurchase(a_2 params) {
        synchronized (d_2.class) {
            for (Purchase purchase : purchases) {
                if (purchase.c.optString("purchaseToken").equals(params.a)) {
                    try {
                        purchase.c.put("acknowledged", true);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    return new BillingResult(0);
                }
            }
        }
        return new BillingResult(8);
    }
}
