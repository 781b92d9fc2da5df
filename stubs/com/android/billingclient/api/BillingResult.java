/*
 * Stand-in for the Play Billing library's BillingResult: the response code of a billing call
 * (-3 service timeout, -2 feature not supported, -1 service disconnected, 0 OK, 1 user canceled,
 * 3 billing unavailable, 5 developer error, 6 error, 7 item already owned, 8 item not owned).
 * The field keeps the name the app reads and sets.
 */
package com.android.billingclient.api;

public final class BillingResult {
    /** The response code. */
    public int a;

    public BillingResult() {
    }

    public BillingResult(int responseCode) {
        this.a = responseCode;
    }
}
