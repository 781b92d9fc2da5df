/*
 * Stand-in for the Play Billing library's table of ready-made results, under the shrunk names
 * the app reads.
 */
package com.android.billingclient.api;

public final class t_2 {
    /** Billing unavailable: no billing service on the device. */
    public static final BillingResult c = new BillingResult(3);
    /** The client is already connecting. */
    public static final BillingResult d = new BillingResult(5);
    /** Bad input (an empty product type). */
    public static final BillingResult f = new BillingResult(5);
    /** Extra buy-intent params not supported. */
    public static final BillingResult g = new BillingResult(-2);
    /** Offer tokens not supported. */
    public static final BillingResult h = new BillingResult(-2);
    /** Already connected. */
    public static final BillingResult k = new BillingResult(0);
    /** Not connected (or the call failed): reconnect. */
    public static final BillingResult l = new BillingResult(-1);
    /** Timed out. */
    public static final BillingResult m = new BillingResult(-3);
    /** Subscriptions not supported. */
    public static final BillingResult n = new BillingResult(-2);
    /** Multi-item purchases not supported. */
    public static final BillingResult o = new BillingResult(-2);

    private t_2() {
    }
}
