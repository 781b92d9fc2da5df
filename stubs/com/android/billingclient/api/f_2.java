/*
 * Stand-in for billing-ktx's querySkuDetails continuation: completes the app's deferred with the
 * product details a query answers.
 */
package com.android.billingclient.api;

import java.util.List;

import kotlinx.coroutines.CompletableDeferred;

public final class f_2 {
    private final CompletableDeferred<n_2> deferred;

    public f_2(CompletableDeferred<n_2> deferred) {
        this.deferred = deferred;
    }

    public void a(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // Drops the billing result, which billing-ktx's result keeps.
        deferred.complete(new n_2(skuDetailsList));
    }
}
