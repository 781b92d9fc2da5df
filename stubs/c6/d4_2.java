/*
 * Stand-in for the Play Billing library's product-details request to the store (the library's
 * shrunk package c6). The stand-in's store knows every product asked for, as a product of the
 * type asked for: their details go to the listener on the main thread.
 */
package c6;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.v_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class d4_2 implements Callable<Void> {
    private final d_2 client;
    private final String skuType;
    private final List<v_2> skus;
    private final f_2 listener;

    public d4_2(d_2 client, String skuType, List<v_2> skus, f_2 listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws JSONException {
        List<SkuDetails> details = new ArrayList<>();
        for (v_2 sku : skus) {
            // The details hold only productId and type, with no price or title, unlike the
            // SkuDetails JSON that the store returns.
            details.add(new SkuDetails(new JSONObject()
                    .put("productId", sku.a)
                    .put("type", skuType)
                    .toString()));
        }
        client.c.post(() -> listener.a(new BillingResult(0), details));
        return null;
    }
}
