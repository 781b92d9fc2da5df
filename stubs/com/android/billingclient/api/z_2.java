/*
 * Stand-in for the Play Billing library's buy-intent request with extra params: the stand-in's
 * store answers it as {@link x_2} does (no buy intent).
 */
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class z_2 implements Callable<Bundle> {
    private final x_2 request;

    /** Api type, flow params and extra params are unused. */
    public z_2(d_2 client, int apiType, SkuDetails skuDetails, String skuType, h_2 params,
            Bundle extraParams) {
        this.request = new x_2(client, skuDetails, skuType);
    }

    @Override
    public Bundle call() {
        return request.call();
    }
}
