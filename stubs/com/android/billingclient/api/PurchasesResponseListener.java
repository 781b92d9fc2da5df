package com.android.billingclient.api;

import java.util.List;

/**
 * Stands in for the Play Billing library's PurchasesResponseListener: receives the purchases a
 * query found (never null).
 */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
