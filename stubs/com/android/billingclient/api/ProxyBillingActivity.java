/*
 * Stand-in for the Play Billing library's ProxyBillingActivity, which a purchase flow starts with
 * the store's buy intent ("BUY_INTENT"). The stand-in's store gives no buy intent, so nothing
 * starts it here: only its name is used.
 */
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
