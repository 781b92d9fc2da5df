/*
 * Stand-in for the Play Billing library's purchases-updated receiver: b whether it is registered,
 * c its holder. Each purchases-updated broadcast in the app (the answer of a purchase flow, or a
 * test's purchase) goes to the purchases-updated listener: its response code and purchases.
 */
package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class w_2 extends BroadcastReceiver {
    static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";
    static final String RESPONSE_CODE = "RESPONSE_CODE";
    /** The purchases' JSON texts. */
    static final String PURCHASES = "PURCHASES";

    public boolean b;
    public final BroadcastManager c;
    private final k_2 listener;

    w_2(BroadcastManager manager, k_2 listener) {
        this.c = manager;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        List<Purchase> purchases = new ArrayList<>();
        ArrayList<String> json = intent.getStringArrayListExtra(PURCHASES);
        if (json != null) {
            for (String purchase : json) {
                try {
                    purchases.add(new Purchase(new JSONObject(purchase)));
                } catch (JSONException e) {
                    Log.w("BillingClient", "Got an exception trying to decode the purchase: " + e);
                }
            }
        }
        listener.a(new BillingResult(intent.getIntExtra(RESPONSE_CODE, 6)),
                purchases.isEmpty() ? null : purchases);
    }
}
