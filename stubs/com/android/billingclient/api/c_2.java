package com.android.billingclient.api;

import android.app.Activity;

/**
 * Stands in for the Play Billing library's BillingClient: a() and c() under the shrunk names the
 * app calls, the rest under their public names. The one implementation is {@link d_2}.
 */
public abstract class c_2 {
    /** Whether the client is connected (isReady). */
    public abstract boolean a();

    /** Hands a launch result to the purchases-updated listener. */
    public abstract void c(BillingResult billingResult);

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, h_2 params);

    public abstract void querySkuDetailsAsync(l_2 params, f_2 listener);

    public abstract void queryPurchasesAsync(String skuType, PurchasesResponseListener listener);

    public abstract BillingResult acknowledgePurchase(a_2 params);
}
