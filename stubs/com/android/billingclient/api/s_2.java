/*
 * Stand-in for the Play Billing library's connection to the billing service: once the service
 * answers the bind, the client is connected to the stand-in's store, which supports every feature
 * the client asks about, and the listener is told OK; if the service goes away, the client is
 * disconnected.
 */
package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class s_2 implements ServiceConnection {
    private final d_2 client;
    private final BillingClientStateListener listener;

    public s_2(d_2 client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a = 2;
        client.h = client.j = client.m = client.n = client.o = client.p = true;
        listener.a(new BillingResult(0));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The listener is not told, unlike the library, which calls its
        // onBillingServiceDisconnected.
        client.a = 0;
    }
}
