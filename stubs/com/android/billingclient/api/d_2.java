package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stands in for the Play Billing library's BillingClientImpl. There is no store behind it: it
 * connects to itself, knows every product asked for, holds no purchase, and a purchase flow buys
 * nothing (BILLING_UNAVAILABLE). Only a test's own call to {@link #setPurchase} adds a purchase:
 * queries then find it, and it is handed at once to the purchases-updated listener of every
 * connected client.
 */
public final class d_2 extends c_2 {
    private static final List<Purchase> purchases = new ArrayList<>();
    private static final Set<d_2> connected = Collections.newSetFromMap(new WeakHashMap<>());

    private final k_2 listener;
    private boolean ready;

    /** Version and pending-purchases flag are unused. */
    public d_2(String version, boolean enablePendingPurchases, Context context, k_2 listener) {
        this.listener = listener;
    }

    /** Test hook: the store now holds a purchase of {@code sku}, bought or pending. */
    public static void setPurchase(String sku, boolean pending) {
        Purchase purchase;
        List<d_2> clients;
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
            clients = new ArrayList<>(connected);
        }
        for (d_2 client : clients) {
            client.listener.a(new BillingResult(0), Collections.singletonList(purchase));
        }
    }

    /** Test hook: the store holds no purchase again. */
    public static synchronized void clearPurchases() {
        purchases.clear();
    }

    @Override
    public boolean a() {
        return ready;
    }

    @Override
    public void c(BillingResult billingResult) {
        listener.a(billingResult, null);
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        synchronized (d_2.class) {
            connected.add(this);
        }
        stateListener.onBillingSetupFinished(new BillingResult(0));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, h_2 params) {
        return new BillingResult(3);
    }

    @Override
    public void querySkuDetailsAsync(l_2 params, f_2 skuListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.b) {
            details.add(new SkuDetails(sku, params.a));
        }
        skuListener.a(new BillingResult(0), details);
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener purchasesListener) {
        List<Purchase> found;
        synchronized (d_2.class) {
            found = new ArrayList<>(purchases);
        }
        purchasesListener.onQueryPurchasesResponse(new BillingResult(0), found);
    }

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
