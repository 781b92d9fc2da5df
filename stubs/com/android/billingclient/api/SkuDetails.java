/*
 * Stand-in for the Play Billing library's SkuDetails, read from the product's JSON, with the
 * members the app uses under their shrunk names: a the JSON text, b the JSON, a() the product id,
 * b() the product type, c() the product's package name (empty for the app's own products).
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    public final String a;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }

    public String a() {
        return b.optString("productId");
    }

    public String b() {
        return b.optString("type");
    }

    public String c() {
        return b.optString("packageName");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
