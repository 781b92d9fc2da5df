/*
 * Stand-in for the Play Billing library's buy-intent request to the store. The stand-in's store
 * sells nothing: it answers "billing unavailable" and no buy intent, whatever is asked.
 */
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class x_2 implements Callable<Bundle> {

    /** The arguments are unused. */
    public x_2(d_2 client, SkuDetails skuDetails, String skuType) {
    }

    @Override
    public Bundle call() {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 3);
        answer.putString("DEBUG_MESSAGE", "No product is sold here.");
        return answer;
    }
}
