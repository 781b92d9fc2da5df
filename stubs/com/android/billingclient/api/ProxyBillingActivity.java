package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stands in for the Play Billing library's ProxyBillingActivity: started with the store's buy
 * intent ("BUY_INTENT"), it runs it and hands the store's answer to the app's purchases-updated
 * receiver ({@link w_2}). The stand-in's store gives no buy intent, so nothing starts it here.
 */
public class ProxyBillingActivity extends Activity {
    private static final int REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            startIntentSenderForResult(buyIntent.getIntentSender(), REQUEST_CODE, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException | NullPointerException e) {
            answer(6, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            answer(resultCode == RESULT_CANCELED ? 1 : 6, null);
        } else {
            answer(data.getIntExtra(w_2.RESPONSE_CODE, 6), data.getStringArrayListExtra(w_2.PURCHASES));
        }
    }

    private void answer(int responseCode, ArrayList<String> purchases) {
        sendBroadcast(new Intent(w_2.ACTION).setPackage(getPackageName())
                .putExtra(w_2.RESPONSE_CODE, responseCode)
                .putStringArrayListExtra(w_2.PURCHASES, purchases));
        finish();
    }
}
