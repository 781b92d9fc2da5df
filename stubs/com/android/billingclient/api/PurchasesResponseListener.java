/*
 * Stand-in for the Play Billing library's PurchasesResponseListener, with its callback under the
 * shrunk name the app calls: j() receives the purchases a query found (never null).
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void j(BillingResult billingResult, List<Purchase> purchases);
}
