/*
 * Stand-in for the Play Billing library's product entry of a details query: a the product id.
 */
package com.android.billingclient.api;

public final class v_2 {
    public final String a;

    public v_2(String sku) {
        this.a = sku;
    }
}
