/*
 * Stand-in for billing-ktx's SkuDetailsResult: b the product details found (null if none).
 */
package com.android.billingclient.api;

import java.util.List;

public final class n_2 {
    public final List<SkuDetails> b;

    public n_2(List<SkuDetails> skuDetailsList) {
        this.b = skuDetailsList;
    }
}
