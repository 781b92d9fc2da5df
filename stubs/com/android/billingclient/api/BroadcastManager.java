/*
 * Stand-in for the Play Billing library's holder of the purchases-updated receiver (the app reads
 * it as the client's field d, under no name of its own): p the context the receiver is registered
 * on, q the receiver.
 */
package com.android.billingclient.api;

import android.content.Context;

public final class BroadcastManager {
    public final Context p;
    public final w_2 q;

    BroadcastManager(Context context, k_2 listener) {
        this.p = context;
        this.q = new w_2(this, listener);
    }
}
