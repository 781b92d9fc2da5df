/*
 * Stand-in for billing-ktx's suspend acknowledgePurchase, under the name the app calls; the
 * stand-in answers at once.
 */
package com.android.billingclient.api

fun acknowledgePurchaseRequest(client: c_2, params: a_2): BillingResult =
    client.acknowledgePurchase(params)
