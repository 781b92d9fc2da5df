/*
 * Stand-in for the Play Billing library's AcknowledgePurchaseParams: a the purchase token;
 * a_3() makes an empty one (newBuilder).
 */
package com.android.billingclient.api;

public final class a_2 {
    public String a;

    public static a_2 a_3() {
        return new a_2();
    }
}
