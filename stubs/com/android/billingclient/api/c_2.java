/*
 * Stand-in for the Play Billing library's BillingClient: a() and c() under the shrunk names the
 * app calls, acknowledgePurchase under its public name. The one implementation is {@link d_2}.
 */
package com.android.billingclient.api;

public abstract class c_2 {
    /** Whether the client is connected (isReady). */
    public abstract boolean a();

    /** Hands a launch result to the purchases-updated listener. */
    public abstract void c(BillingResult billingResult);

    public abstract BillingResult acknowledgePurchase(a_2 params);
}
