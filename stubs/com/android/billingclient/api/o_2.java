/*
 * Stand-in for the Play Billing library's purchases request to the store: hands the listener, on
 * the main thread, the store's purchases (only those a test's own call set). The store sells only
 * one product type, so the type asked for is unused.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class o_2 implements Callable<Void> {
    private final d_2 client;
    private final PurchasesResponseListener listener;

    public o_2(d_2 client, String skuType, PurchasesResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List<Purchase> found;
        synchronized (d_2.class) {
            found = new ArrayList<>(d_2.purchases);
        }
        client.c.post(() -> listener.j(new BillingResult(0), found));
        return null;
    }
}
