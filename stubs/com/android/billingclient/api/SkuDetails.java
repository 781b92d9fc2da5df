package com.android.billingclient.api;

/**
 * Stands in for the Play Billing library's SkuDetails, with the members the app calls under their
 * shrunk names: a() the product id, b() the product type, c() the product's package name.
 */
public final class SkuDetails {
    private final String sku;
    private final String type;

    public SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String a() {
        return sku;
    }

    public String b() {
        return type;
    }

    /** The stand-in sells no product of another package: always empty. */
    public String c() {
        return "";
    }
}
