/*
 * Stand-in for the Play Billing library's BillingClientStateListener, with the one callback the
 * app calls under its shrunk name: a() tells the result of setting up the connection.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void a(BillingResult billingResult);
}
