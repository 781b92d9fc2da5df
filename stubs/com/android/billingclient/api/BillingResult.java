package com.android.billingclient.api;

/**
 * Stands in for the Play Billing library's BillingResult: the response code of a billing call
 * (0 OK, 1 user canceled, 3 billing unavailable, 7 item already owned, 8 item not owned).
 * The field keeps the name the app reads.
 */
public final class BillingResult {
    /** The response code. */
    public final int a;

    public BillingResult(int responseCode) {
        this.a = responseCode;
    }
}
