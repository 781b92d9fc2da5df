/*
 * Stand-in for the Play Billing library's timeout answer of a query: run when the store does not
 * answer in time, it hands the listener a timeout and no result.
 */
package com.android.billingclient.api;

import java.util.Collections;

public final class q_2 implements Runnable {
    private final f_2 skuDetailsListener;
    private final PurchasesResponseListener purchasesListener;

    public q_2(f_2 listener) {
        this.skuDetailsListener = listener;
        this.purchasesListener = null;
    }

    public q_2(PurchasesResponseListener listener) {
        this.skuDetailsListener = null;
        this.purchasesListener = listener;
    }

    @Override
    public void run() {
        if (skuDetailsListener != null) {
            skuDetailsListener.a(t_2.m, null);
        } else {
            purchasesListener.j(t_2.m, Collections.<Purchase>emptyList());
        }
    }
}
