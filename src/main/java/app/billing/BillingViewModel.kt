package app.billing

import android.app.Activity

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.navigation.CallbackAdapter

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.acknowledgePurchaseRequest
import com.android.billingclient.api.c_2
import com.android.billingclient.api.d_2
import com.android.billingclient.api.f_2
import com.android.billingclient.api.h_2
import com.android.billingclient.api.k_2
import com.android.billingclient.api.l_2
import com.android.billingclient.api.n_2

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import preferences.NetworkStatus

class BillingViewModel : ViewModel(), k_2 {
    private lateinit var billingClient: c_2
    @JvmField
    val navigationTarget = MutableLiveData<String>()

    @JvmField
    val audiobookPurchased = MutableLiveData<Boolean>()
    @JvmField
    val privoVanPurchased = MutableLiveData<Boolean>()

    private var skuDetailsResult: n_2? = null

    private lateinit var savePrefs: NetworkStatus

    override fun a(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.a) {
            // item purchased
            0 -> if (purchases != null) {
                purchases.forEach {
                    viewModelScope.launch {
                        acknowledgePurchase(it)
                    }
                }
            }

            // after a user cancelled the purchase (pressed back on the purchase dialog)
            1 -> {}

            // SKU already purchased
            7 -> {
                viewModelScope.launch {
                    // update flag
                    pendingSku?.let { handlePurchase(it) }

                    querySkuDetailsAsync() // refresh
                }
            }
        }
    }

    fun handlePurchase(sku: String) {
        if (sku == "org.talvalio.instructor9.audiobook") {
            audiobookPurchased.value = true
            pendingSku = null

        } else if (sku == "org.talvalio.instructor9.privovan") {
            savePrefs.preferences!!.edit {
                putBoolean("EXAM_PURCHASE", true)
            }

            privoVanPurchased.value = true
            pendingSku = null
        }
    }

    /**
     * Upon confirmed purchase, acknowledge to finish purchase.
     */
    private suspend fun acknowledgePurchase(purchase: Purchase) {
        // purchase state 4 marks a pending purchase, which is skipped
        if (purchase.c.optInt("purchaseState", 1) != 4) {
            if (purchase.c.optBoolean("acknowledged", true)) {
                // Grant entitlement to the user.
                handlePurchase(purchase.skus[0])

                return
            } else {
                val acknowledgeParams =
                    com.android.billingclient.api.a_2.a_3().apply {
                        a = purchase.c.optString("token", purchase.c.optString("purchaseToken"))
                    }

                val ackPurchaseResult = withContext(Dispatchers.IO) {
                    acknowledgePurchaseRequest(billingClient, acknowledgeParams)
                }
                // if purchase is acknowledged
                if (ackPurchaseResult.a == 0 || ackPurchaseResult.a == 7) {
                    // Grant entitlement to the user.
                    handlePurchase(purchase.skus[0])
                }
            }
        }
    }

    /**
     * Launch the billing flow.
     *
     * @param activity The current activity.
     */
    fun startPurchase(
        activity: Activity,
        sku: String,
    ) {
        var flowParams: h_2? = null
        pendingSku = sku

        viewModelScope.launch {
            val params = skuDetailsResult
            if (params == null) {
                try {
                    startConnection(activity)
                } catch (e: Exception) {
                    return@launch
                }
            } else {
                val skuDetailsList = params.b
                if (skuDetailsList != null) {
                    skuDetailsList.forEachIndexed { index, skuDetails ->
                        if (skuDetails.a() == sku) {
                            // Build the billing flow params for the selected SKU.
                            val selectedSkuDetails = ArrayList<SkuDetails>()
                            selectedSkuDetails.add(skuDetailsList[index])
                            if (selectedSkuDetails.isEmpty()) {
                                throw IllegalArgumentException("SkuDetails must be provided.")
                            }
                            for (selected in selectedSkuDetails) {
                                if (selected == null) {
                                    throw IllegalArgumentException("SKU cannot be null.")
                                }
                            }
                            if (selectedSkuDetails.size > 1) {
                                val firstSelected = selectedSkuDetails[0]
                                val firstType = firstSelected.b()
                                for (other in selectedSkuDetails) {
                                    if (firstType != "play_pass_subs" && other.b() != "play_pass_subs"
                                        && firstType != other.b()
                                    ) {
                                        throw IllegalArgumentException("SKUs should have the same type.")
                                    }
                                }
                                val firstPackageName = firstSelected.c()
                                for (other in selectedSkuDetails) {
                                    if (firstType != "play_pass_subs" && other.b() != "play_pass_subs"
                                        && firstPackageName != other.c()
                                    ) {
                                        throw IllegalArgumentException("All SKUs must have the same package name.")
                                    }
                                }
                            }
                            flowParams = h_2(null).apply {
                                a = !selectedSkuDetails[0].c().isEmpty()
                                b = null
                                d = null
                                c = null
                                e = 0
                                f = selectedSkuDetails
                                g = false
                            }
                        }
                    }

                    if (flowParams != null) {
                        if (billingClient.a()) {
                            val client: c_2 = billingClient
                            val result = client.launchBillingFlow(activity, flowParams!!)

                            client.c(result)
                        }
                    }
                }
            }
        }
    }

    /**
     * Start a connection to Google Billing.
     */
    fun startConnection(
        activity: Activity
    ) {
        savePrefs = NetworkStatus(activity, 1)

        val clientBuilderInstance = d_2(null, true, activity, this)
        billingClient = clientBuilderInstance
        var client = billingClient

        val startConnectionListener =
            BillingClientStateListener { result ->
                if (result.a == 0) viewModelScope.launch { querySkuDetailsAsync() }
            }

        client.startConnection(startConnectionListener)
    }

    private var pendingSku: String? = null

    /**
     * Queries the details of the in-app products, then the existing in-app purchases.
     */
    private suspend fun querySkuDetailsAsync() {
        val skuList = listOf(
            "org.talvalio.instructor9.privovan",
            "org.talvalio.instructor9.audiobook"
        )
        val params = l_2()
        params.b = ArrayList(skuList)
        params.a = "inapp"

        skuDetailsResult = withContext(Dispatchers.IO) {
            val client = billingClient
            val deferred = CompletableDeferred<n_2>()
            val listener = f_2(deferred)
            client.querySkuDetailsAsync(params, listener)
            deferred.await()
        }

        val client = billingClient as d_2
        val purchasesListener = CallbackAdapter(this)
        client.queryPurchasesAsync("inapp") { billingResult, purchases ->
            purchasesListener.onPurchasesUpdated(billingResult, purchases)
        }
    }

}