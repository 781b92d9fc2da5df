package com.android.billingclient.api;

/**
 * Stands in for the Play Billing library's BillingClientStateListener. The stand-in never
 * disconnects, so only the setup callback is here.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
