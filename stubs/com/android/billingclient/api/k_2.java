/*
 * Stand-in for the Play Billing library's PurchasesUpdatedListener (shrunk name and method as the
 * app uses them): receives the result of a purchase flow and the purchases it made, if any.
 */
package com.android.billingclient.api;

import java.util.List;

public interface k_2 {
    void a(BillingResult billingResult, List<Purchase> purchases);
}
