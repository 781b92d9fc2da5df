/*
 * Stand-in for the Play Billing library's BillingFlowParams, with the fields the app sets under
 * their shrunk names: a has a product package name, b account id, c old purchase token,
 * d profile id, e proration mode, f the products to buy, g VR flag.
 */
package com.android.billingclient.api;

import java.util.ArrayList;

public final class h_2 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    /** The argument is unused (the app passes null). */
    public h_2(Object unused) {
    }
}
