/*
 * Stand-in for the Play Billing library's SkuDetailsParams: a the product type, b the product ids.
 */
package com.android.billingclient.api;

import java.util.ArrayList;

public final class l_2 {
    public String a;
    public ArrayList<String> b;
}
