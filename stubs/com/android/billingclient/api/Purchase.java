/*
 * Stand-in for the Play Billing library's Purchase: the purchase's JSON ({@code productId},
 * {@code purchaseToken}, {@code purchaseState} 0 bought / 4 pending, {@code acknowledged}).
 */
package com.android.billingclient.api;

import org.json.JSONObject;

import java.util.ArrayList;

public final class Purchase {
    /** The purchase's JSON, under the name the app reads. */
    public final JSONObject c;

    public Purchase(JSONObject json) {
        this.c = json;
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        // Only productId is read here, while the library's getSkus also reads a productIds array.
        skus.add(c.optString("productId"));
        return skus;
    }
}
