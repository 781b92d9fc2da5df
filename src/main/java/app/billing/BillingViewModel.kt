/*
 * Runs in-app purchases for two fixed product IDs through the billing client and exposes the
 * granted entitlements as LiveData. startConnection must run first: it creates the client and the
 * preferences wrapper and binds the billing service; when its listener sees code 0, it calls
 * querySkuDetailsAsync, which stores the product details in skuDetailsResult and then queries
 * existing purchases. startPurchase records pendingSku, builds a buy-intent bundle from the stored
 * details and opens ProxyBillingActivity. a(), the k_2 override, takes a BillingResult and a
 * purchase list and sends purchases through acknowledgePurchase to handlePurchase, the only place
 * that sets the entitlement flags and clears pendingSku.
 */
package app.billing

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.navigation.CallbackAdapter

import c6.d4_2

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.acknowledgePurchaseRequest
import com.android.billingclient.api.c_2
import com.android.billingclient.api.d_2
import com.android.billingclient.api.f_2
import com.android.billingclient.api.h_2
import com.android.billingclient.api.k_2
import com.android.billingclient.api.l_2
import com.android.billingclient.api.n_2
import com.android.billingclient.api.o_2
import com.android.billingclient.api.q_2
import com.android.billingclient.api.t_2
import com.android.billingclient.api.v_2
import com.android.billingclient.api.w_2
import com.android.billingclient.api.x_2
import com.android.billingclient.api.z_2

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import preferences.NetworkStatus

import y5.a_2

import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.CancellationException

import org.json.JSONException
import org.json.JSONObject

/**
 * The instance itself is passed to d_2 in startConnection, so the client that is built holds this
 * ViewModel as its k_2.
 */
class BillingViewModel : ViewModel(), k_2 {
    /**
     * Assigned only in startConnection, and each call replaces it. acknowledgePurchase,
     * querySkuDetailsAsync and the purchase branch of startPurchase read it, so they throw
     * UninitializedPropertyAccessException if startConnection has not run yet.
     */
    private lateinit var billingClient: c_2
    @JvmField
    val navigationTarget = MutableLiveData<String>()

    /**
     * Set to true only by handlePurchase when the audiobook SKU is granted; nothing here resets it
     * to false.
     */
    @JvmField
    val audiobookPurchased = MutableLiveData<Boolean>()
    /**
     * Set to true only by handlePurchase for the privovan SKU, which also writes EXAM_PURCHASE so
     * the grant outlives this ViewModel.
     */
    @JvmField
    val privoVanPurchased = MutableLiveData<Boolean>()

    /**
     * Stays null until querySkuDetailsAsync finishes. startPurchase treats null as not connected
     * and calls startConnection instead of launching a purchase, so a purchase requested before
     * the details arrive opens no purchase screen and has to be requested again.
     */
    private var skuDetailsResult: n_2? = null

    /**
     * Created in startConnection; handlePurchase needs it for the privovan grant, so that grant
     * throws if startConnection has never run.
     */
    private lateinit var savePrefs: NetworkStatus

    /**
     * Branches on billingResult.a; codes other than 0, 1 and 7 fall through the when and are
     * ignored.
     */
    override fun a(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.a) {
            // item purchased
            0 -> if (purchases != null) {
                // Each purchase gets its own coroutine, so acknowledgements run independently.
                // viewModelScope uses a supervisor job, so a failure in one of them does not
                // cancel the others.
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
                // For code 7 the purchases argument is not read; the SKU to grant comes from
                // pendingSku, which startPurchase set. If pendingSku is already null, only the
                // refresh runs.
                viewModelScope.launch {
                    // update flag
                    pendingSku?.let { handlePurchase(it) }

                    // Re-fetches skuDetailsResult and the existing purchase list, so the stored
                    // state matches what the client now reports.
                    querySkuDetailsAsync() // refresh
                }
            }
        }
    }

    /**
     * Compares the SKU with two literal IDs, which must stay equal to those queried in
     * querySkuDetailsAsync. Any other SKU changes nothing and leaves pendingSku as it was.
     */
    fun handlePurchase(sku: String) {
        if (sku == "org.talvalio.instructor9.audiobook") {
            // LiveData.value must be set on the main thread. Callers here reach this from
            // viewModelScope coroutines, which run on the main dispatcher.
            audiobookPurchased.value = true
            pendingSku = null

        } else if (sku == "org.talvalio.instructor9.privovan") {
            // The !! throws if the preferences object is null. The edit extension applies the
            // change asynchronously after the lambda.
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
            // optBoolean defaults to true, so a purchase JSON with no "acknowledged" key counts as
            // already acknowledged and is granted without an acknowledge request. skus[0] takes
            // only the first SKU of the purchase.
            if (purchase.c.optBoolean("acknowledged", true)) {
                // Grant entitlement to the user.
                handlePurchase(purchase.skus[0])

                // Already-acknowledged purchases return here, so no second acknowledge request is
                // sent for them.
                return
            } else {
                // The token comes from "token" and falls back to "purchaseToken". If both keys are
                // missing, optString yields an empty string.
                val acknowledgeParams =
                    com.android.billingclient.api.a_2.a_3().apply {
                        a = purchase.c.optString("token", purchase.c.optString("purchaseToken"))
                    }

                // The request runs on the IO dispatcher. withContext then resumes on the launching
                // dispatcher before handlePurchase sets LiveData, which needs the main thread.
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
        // Stays null unless the requested SKU is found in the stored details. When it is null,
        // nothing is launched and no result is reported.
        var flowParams: h_2? = null
        // Set before anything else, even if the launch later fails or never starts, so a later
        // code 7 in a() grants this SKU.
        pendingSku = sku

        viewModelScope.launch {
            val params = skuDetailsResult
            // skuDetailsResult is written only by querySkuDetailsAsync, so null here means that
            // query has not completed since the ViewModel was created.
            if (params == null) {
                // Any exception from startConnection ends this coroutine without telling the
                // caller. A successful connection also ends it without launching, because nothing
                // below runs in this branch.
                try {
                    startConnection(activity)
                } catch (e: Exception) {
                    return@launch
                }
            } else {
                // params.b is the list of details returned for the two queried SKUs. If it is
                // null, the coroutine ends with no purchase and no report.
                val skuDetailsList = params.b
                if (skuDetailsList != null) {
                    // If the same SKU appears twice, the later match overwrites flowParams. Each
                    // match builds a selection of exactly one entry.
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
                        // If this check fails, the coroutine ends silently and client.c is not
                        // called.
                        if (billingClient.a()) {
                            val client: c_2 = billingClient
                            var err: BillingResult

                            // Every failure path inside this let evaluates to a BillingResult. The
                            // success path leaves the whole coroutine first, so result only ever
                            // carries a failure.
                            val result = (client as d_2).let {
                                if (client.a()) {
                                    // This cannot be null here, because the enclosing branch
                                    // tested flowParams.
                                    val paramsBuilder = flowParams!!
                                    val skuDetailsParamsList = ArrayList<SkuDetails>()
                                    skuDetailsParamsList.addAll(paramsBuilder.f)
                                    // The first entry fixes skuType for the whole request and
                                    // becomes the primary SKU passed to z_2 or x_2. Any further
                                    // entries only go into additionalSkus.
                                    val firstSkuDetails = skuDetailsParamsList[0]
                                    val skuType = firstSkuDetails.b()
                                    // Only "subs" items need client.h. The SKUs queried here are
                                    // "inapp", so this branch applies only if the stored details
                                    // report "subs".
                                    if (skuType == "subs" && !client.h) {
                                        a_2.f(
                                            "BillingClient",
                                            "Current client doesn't support subscriptions."
                                        )
                                        err = t_2.n
                                    } else {
                                        // Any extra field set means client.j is required. With the
                                        // builder made above, b and d are null, e is 0 and g is
                                        // false, so the check reduces to this: a SKU with a
                                        // non-empty package name cannot be bought unless client.j
                                        // holds.
                                        if (
                                            (paramsBuilder.g ||
                                                    paramsBuilder.b != null ||
                                                    paramsBuilder.d != null ||
                                                    paramsBuilder.e != 0 ||
                                                    paramsBuilder.a) && !client.j
                                        ) {
                                            a_2.f(
                                                "BillingClient",
                                                "Current client doesn't support extra params for buy intent."
                                            )
                                            err = t_2.g
                                        } else {
                                            // A single SKU always passes. Two or more SKUs need
                                            // client.o, and otherwise the request ends with t_2.o.
                                            if ((skuDetailsParamsList.size <= 1) || client.o) {
                                                // Built only for the messages below. It is computed
                                                // before the future is requested, so the timeout
                                                // messages can name the SKUs.
                                                val skuDetailsToJsonList = skuDetailsParamsList.joinToString(", ") { it.toString() }


                                                a_2.e(
                                                    "BillingClient",
                                                    "Constructing buy intent for $skuDetailsToJsonList, item type: $skuType"
                                                )

                                                // When client.j holds, the z_2 call gets the apiType
                                                // and the extras bundle built below. Otherwise x_2
                                                // gets only the first SKU and its type, and none of
                                                // the extras are used.
                                                val bundleCall: Callable<*> =
                                                    if (client.j) {
                                                        // Create the buy intent with extra params from the builder.
                                                        val enablePendingPurchases =
                                                            client.k
                                                        val forOneTimeOnly =
                                                            client.p
                                                        val clientVersion =
                                                            client.b
                                                        var isSkuPackageNameNotEmpty = false
                                                        // Each key is put only when its value is non-empty
                                                        // or non-zero, so an absent key means the value was
                                                        // not set, not that it was empty.
                                                        val extraParams = Bundle().apply {
                                                            putString("playBillingLibraryVersion", clientVersion)
                                                            // A prorationMode of 0 is left out of the bundle.
                                                            if (paramsBuilder.e != 0) {
                                                                putInt("prorationMode", paramsBuilder.e)
                                                            }
                                                            if (!TextUtils.isEmpty(paramsBuilder.b)) {
                                                                putString(
                                                                    "accountId",
                                                                    paramsBuilder.b,
                                                                )
                                                            }
                                                            if (!TextUtils.isEmpty(paramsBuilder.d)) {
                                                                putString(
                                                                    "obfuscatedProfileId",
                                                                    paramsBuilder.d,
                                                                )
                                                            }
                                                            if (paramsBuilder.g) {
                                                                putBoolean("vr", true)
                                                            }

                                                            if (!TextUtils.isEmpty(null)) {
                                                                putStringArrayList(
                                                                    "skusToReplace",
                                                                    ArrayList(
                                                                        Arrays.asList<String?>(
                                                                            null,
                                                                        )
                                                                    )
                                                                )
                                                            }
                                                            if (!TextUtils.isEmpty(paramsBuilder.c)) {
                                                                putString(
                                                                    "oldSkuPurchaseToken",
                                                                    paramsBuilder.c,
                                                                )
                                                            }
                                                            if (!TextUtils.isEmpty(null)) {
                                                                putString(
                                                                    "oldSkuPurchaseId",
                                                                    null
                                                                )
                                                            }
                                                            if (!TextUtils.isEmpty(null)) {
                                                                putString(
                                                                    "paymentsPurchaseParams",
                                                                    null,
                                                                )
                                                            }
                                                            // Added only when both client.k and client.p are
                                                            // true.
                                                            if (enablePendingPurchases && forOneTimeOnly) {
                                                                putBoolean("enablePendingPurchases", true)
                                                            }

                                                            // The offer lists below get one entry per SKU, and
                                                            // each has a flag that records whether any entry is
                                                            // meaningful. A list is put only when its flag is
                                                            // set.
                                                            val skuDetailsTokenBundleList = ArrayList<String>()
                                                            var isLoggedOfferIdTokenList      = false
                                                            val skuOfferIdTokenBundleList = ArrayList<String>()
                                                            val skuOfferIdBundleList = ArrayList<String>()
                                                            var isLoggedOfferIdList              = false
                                                            val skuOfferTypelBundleList       = ArrayList<Int>()
                                                            var isLoggedOfferTypeList            = false
                                                            var isLoggedSerializedDocidList = false
                                                            val skuSerializedDocidBundleList = ArrayList<String>()

                                                            // Set the SKU details tokens and offer data in flat arrays.
                                                            for (skuDetails in skuDetailsParamsList) {
                                                                // Only non-empty tokens are collected, so unlike the
                                                                // offer lists this one is not index-aligned with the
                                                                // SKUs.
                                                                if (!skuDetails.b.optString("skuDetailsToken")
                                                                        .isEmpty()
                                                                ) {
                                                                    skuDetailsTokenBundleList.add(
                                                                        skuDetails.b.optString(
                                                                            "skuDetailsToken"
                                                                        )
                                                                    )
                                                                }
                                                                // offer_id_token is read by parsing the raw JSON
                                                                // string in skuDetails.a, while the other offer
                                                                // fields come from skuDetails.b. If parsing fails,
                                                                // the token stays empty and the SKU is still
                                                                // processed.
                                                                val originalJson = skuDetails.a
                                                                var offerIdToken = ""
                                                                try {
                                                                    offerIdToken = JSONObject(originalJson)
                                                                        .optString("offer_id_token")
                                                                } catch (e: JSONException) {
                                                                }
                                                                val offerId =
                                                                    skuDetails.b.optString("offer_id")
                                                                val offerType =
                                                                    skuDetails.b.optInt("offer_type")
                                                                val serializedDocid =
                                                                    skuDetails.b.optString("serializedDocid")

                                                                // An entry is added even when it is empty, so index
                                                                // i always belongs to SKU i. For example, two SKUs
                                                                // with offer ids "" and "p1" give the list ["",
                                                                // "p1"] with the flag true; if both are "", the flag
                                                                // stays false and the key is left out.
                                                                skuOfferIdTokenBundleList.add(
                                                                    offerIdToken
                                                                )
                                                                isLoggedOfferIdTokenList =
                                                                    isLoggedOfferIdTokenList or !TextUtils.isEmpty(offerIdToken)

                                                                skuOfferIdBundleList.add(offerId)
                                                                isLoggedOfferIdList =
                                                                    isLoggedOfferIdList or !TextUtils.isEmpty(offerId)

                                                                skuOfferTypelBundleList.add(
                                                                    offerType
                                                                )
                                                                // An offer type of 0 counts as unset, which matches
                                                                // optInt's default when the key is missing.
                                                                isLoggedOfferTypeList =
                                                                    isLoggedOfferTypeList or (offerType != 0)

                                                                isLoggedSerializedDocidList =
                                                                    isLoggedSerializedDocidList or !TextUtils.isEmpty(serializedDocid)
                                                                skuSerializedDocidBundleList.add(
                                                                    serializedDocid
                                                                )
                                                            }

                                                            if (!skuDetailsTokenBundleList.isEmpty()) {
                                                                putStringArrayList(
                                                                    "skuDetailsTokens",
                                                                    skuDetailsTokenBundleList
                                                                )
                                                            }
                                                            // Offer id tokens need client.m. Without it,
                                                            // return@let abandons the bundle, and t_2.h becomes
                                                            // the result handed to client.c.
                                                            if (isLoggedOfferIdTokenList) {
                                                                if (!client.m) {
                                                                    return@let t_2.h
                                                                }
                                                                putStringArrayList(
                                                                    "SKU_OFFER_ID_TOKEN_LIST",
                                                                    skuOfferIdTokenBundleList
                                                                )
                                                            }
                                                            if (isLoggedOfferIdList) {
                                                                putStringArrayList(
                                                                    "SKU_OFFER_ID_LIST",
                                                                    skuOfferIdBundleList
                                                                )
                                                            }
                                                            if (isLoggedOfferTypeList) {
                                                                putIntegerArrayList(
                                                                    "SKU_OFFER_TYPE_LIST",
                                                                    skuOfferTypelBundleList
                                                                )
                                                            }
                                                            if (isLoggedSerializedDocidList) {
                                                                putStringArrayList(
                                                                    "SKU_SERIALIZED_DOCID_LIST",
                                                                    skuSerializedDocidBundleList
                                                                )
                                                            }

                                                            // Taken from the first SKU only. The flag feeds the
                                                            // apiType choice below.
                                                            if (!TextUtils.isEmpty(firstSkuDetails.c())) {
                                                                putString(
                                                                    "skuPackageName",
                                                                    firstSkuDetails.c()
                                                                )
                                                                isSkuPackageNameNotEmpty = true
                                                            }

                                                            if (!TextUtils.isEmpty(null)) {
                                                                putString(
                                                                    "accountName",
                                                                    null
                                                                )
                                                            }

                                                            // The first SKU travels separately as
                                                            // firstSkuDetails, so only indices 1 onward go here,
                                                            // in order. For example, three SKUs give two entries
                                                            // in additionalSkus and two in additionalSkuTypes.
                                                            if (skuDetailsParamsList.size > 1) {
                                                                val additionalSkusList =
                                                                    ArrayList<String>(
                                                                        skuDetailsParamsList.size - 1
                                                                    )
                                                                val additionalSkuTypesList =
                                                                    ArrayList<String>(
                                                                        skuDetailsParamsList.size - 1
                                                                    )
                                                                for (i in
                                                                    1 until skuDetailsParamsList.size) {
                                                                    additionalSkusList.add(
                                                                        skuDetailsParamsList[
                                                                                i]
                                                                            .a()
                                                                    )
                                                                    additionalSkuTypesList.add(
                                                                        skuDetailsParamsList[i]
                                                                            .b()
                                                                    )
                                                                }
                                                                putStringArrayList(
                                                                    "additionalSkus",
                                                                    additionalSkusList
                                                                )
                                                                putStringArrayList(
                                                                    "additionalSkuTypes",
                                                                    additionalSkuTypesList,
                                                                )
                                                            }

                                                            // PROXY_PACKAGE is read from the intent that started
                                                            // the calling activity. Without it, no proxy keys
                                                            // are added.
                                                            if (!TextUtils.isEmpty(
                                                                    activity.intent.getStringExtra("PROXY_PACKAGE")
                                                                )
                                                            ) {
                                                                putString(
                                                                    "proxyPackage",
                                                                    activity.intent
                                                                        .getStringExtra("PROXY_PACKAGE")
                                                                )
                                                                // The version is looked up with client.e's package
                                                                // manager. If that package is not installed,
                                                                // NameNotFoundException puts the text "package not
                                                                // found" in its place, and the purchase goes ahead.
                                                                try {
                                                                    putString(
                                                                        "proxyPackageVersion",
                                                                        client.e.packageManager
                                                                            .getPackageInfo(
                                                                                activity.intent
                                                                                    .getStringExtra(
                                                                                        "PROXY_PACKAGE"
                                                                                    ),
                                                                                0
                                                                            ).versionName
                                                                    )
                                                                } catch (e:
                                                                         PackageManager.NameNotFoundException) {
                                                                    putString(
                                                                        "proxyPackageVersion",
                                                                        "package not found"
                                                                    )
                                                                }
                                                            }
                                                        }

                                                        // The first condition that matches wins. For
                                                        // example, if client.n is true but the package name
                                                        // is empty and client.k is true, apiType is 9.
                                                        val apiType =
                                                            if (client.n && isSkuPackageNameNotEmpty) {
                                                                15
                                                            } else if (enablePendingPurchases) {
                                                                9
                                                            } else if (paramsBuilder.g) {
                                                                7
                                                            } else {
                                                                6
                                                            }

                                                        // Receives the apiType, the primary SKU, its type,
                                                        // the builder and the extras bundle built above.
                                                        z_2(
                                                            client,
                                                            apiType,
                                                            firstSkuDetails,
                                                            skuType,
                                                            paramsBuilder,
                                                            extraParams,
                                                        )
                                                    } else {
                                                        x_2(
                                                            client,
                                                            firstSkuDetails,
                                                            skuType
                                                        )
                                                    }

                                                // Get the buy intent.
                                                val future =
                                                    client.e(
                                                        bundleCall,
                                                        5000L,
                                                        null,
                                                        client
                                                            .c,
                                                    )

                                                // Assigned only inside the try; the catch branch
                                                // sets err instead.
                                                val buyIntentResult: Bundle?

                                                try {
                                                    // Waits at most 5000 ms, the same limit passed to
                                                    // client.e. Expiry raises TimeoutException, which
                                                    // the catch below maps to t_2.m.
                                                    buyIntentResult = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?

                                                    val responseCode =
                                                        a_2.a(
                                                            buyIntentResult,
                                                            "BillingClient"
                                                        )
                                                    a_2.d(
                                                        buyIntentResult,
                                                        "BillingClient"
                                                    )
                                                    // A non-zero code is wrapped in a fresh
                                                    // BillingResult, with a set to that code.
                                                    if (responseCode != 0) {
                                                        a_2.f(
                                                            "BillingClient",
                                                            "Unable to buy item, Error response code: $responseCode"
                                                        )

                                                        err =
                                                            BillingResult()
                                                                .apply {
                                                                    a = responseCode
                                                                }
                                                    } else {
                                                        // On code 0 the PendingIntent under BUY_INTENT is
                                                        // forwarded to ProxyBillingActivity under the same
                                                        // key.
                                                        val proxyIntent =
                                                            Intent(
                                                                activity,
                                                                ProxyBillingActivity::class.java,
                                                            )

                                                        proxyIntent.putExtra(
                                                            "BUY_INTENT",
                                                            buyIntentResult!!.getParcelable<Parcelable>("BUY_INTENT") as PendingIntent?
                                                        )

                                                        // The purchase outcome does not come back here; this
                                                        // method only opens the flow.
                                                        activity.startActivity(proxyIntent)

                                                        // Leaves the coroutine, so client.c is never called
                                                        // for a successful launch.
                                                        return@launch
                                                    }

                                                } catch (e: Exception) {
                                                    // TimeoutException from future.get and
                                                    // CancellationException both become t_2.m. Any other
                                                    // exception, including a null bundle or a failed
                                                    // cast, becomes t_2.l.
                                                    err =
                                                        if (e is CancellationException || e is TimeoutException) {
                                                            a_2.f(
                                                                "BillingClient",
                                                                "Time out while launching billing flow: ; for sku: $skuDetailsToJsonList; try to reconnect"
                                                            )
                                                            t_2.m
                                                        } else {
                                                            a_2.f(
                                                                "BillingClient",
                                                                "Exception while launching billing flow: ; for sku: $skuDetailsToJsonList; try to reconnect"
                                                            )
                                                            t_2.l
                                                        }
                                                }


                                                // Failure codes from the buy-intent call leave the
                                                // let here, without reaching the shared err at its
                                                // end.
                                                return@let err
                                            } else {
                                                a_2.f(
                                                    "BillingClient",
                                                    "Current client doesn't support multi-item purchases."
                                                )
                                                // Reached when more than one SKU is selected and
                                                // client.o is false.
                                                err = t_2.o
                                            }
                                        }
                                    }
                                    err
                                } else {
                                    // The client was ready for the outer check but fails the same
                                    // check here, so the let gives t_2.l.
                                    t_2.l
                                }
                            }

                            // Gets only failure results: an unsupported feature, a missing
                            // offer-token capability, a non-zero response code, a timeout or an
                            // exception.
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
        // Recreated on every call, so handlePurchase always writes through the most recent
        // activity's wrapper.
        savePrefs = NetworkStatus(activity, 1)

        // Each call builds a new client and replaces billingClient. The checks below therefore run
        // on this fresh instance, not on any client made by an earlier call.
        val clientBuilderInstance = d_2(null, true, activity, this)
        billingClient = clientBuilderInstance
        var client = billingClient

        // Only code 0 starts the query. Any other code is dropped without a retry, so
        // skuDetailsResult stays null until startConnection succeeds on a later call.
        val startConnectionListener =
            BillingClientStateListener { result ->
                if (result.a == 0) viewModelScope.launch { querySkuDetailsAsync() }
            }

        val result: BillingResult

        if ((client as d_2).a()) {
            a_2.e(
                "BillingClient",
                "Service connection is valid. No need to re-initialize."

            )
            result = t_2.k
        } else {
            // The messages in these branches treat state 1 as already connecting and 3 as closed.
            // Both return a failure result without touching the service.
            result = if (client.a == 1) {
                a_2.f(
                    "BillingClient",
                    "Client is already in the process of connecting to billing service."
                )
                t_2.d
            } else if (client.a == 3) {
                a_2.f(
                    "BillingClient",
                    "Client was already closed and can't be reused. Please create another instance."
                )
                t_2.l
            } else {
                // Marked 1 before binding. Every failure path below resets it to 0, so a later
                // call can try again.
                client.a = 1

                // Register the purchases-updated receiver once.
                val broadcastManager = client.d
                val receiver = broadcastManager.q as w_2
                val context = broadcastManager.p as Context
                val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                // receiver.b guards the registration, so the same receiver is registered at most
                // once, and the flag is set right after.
                if (!receiver.b) {
                    context.registerReceiver(
                        receiver.c.q as w_2,
                        filter,
                    )
                    receiver.b = true
                }

                a_2.e("BillingClient", "Starting in-app billing setup.")
                // client.g holds the listener wrapped in s_2, and the same object is passed to
                // bindService. The shown code calls the listener directly only on the
                // already-connected and failure paths.
                client.g =
                    com.android.billingclient.api.s_2(client, startConnectionListener)

                @Suppress("DEPRECATION")
                var intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                // Only the first resolved service is considered. A null or empty list falls
                // through to the failure path.
                val resolveInfos = client.e.packageManager.queryIntentServices(intent, 0)
                if (resolveInfos != null && !resolveInfos.isEmpty()) {
                    val serviceInfo = resolveInfos[0].serviceInfo
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val className = serviceInfo.name
                        // The service is accepted only when it belongs to com.android.vending and
                        // has a class name. Otherwise the code falls through to the failure path.
                        if ("com.android.vending" == packageName && className != null) {
                            val component =
                                ComponentName(
                                    packageName,
                                    className,
                                )
                            // Binds through a copy that carries an explicit component, and adds
                            // client.b as the library version extra.
                            intent = Intent(intent)
                            intent.component = component
                            intent.putExtra("playBillingLibraryVersion", client.b)
                            // When bindService returns true, the method returns at once and the
                            // listener is not invoked here.
                            if (client.e.bindService(intent, client.g, 1)) {
                                a_2.e("BillingClient", "Service was bonded successfully.")
                                return
                            } else {
                                a_2.f(
                                    "BillingClient",
                                    "Connection to Billing service is blocked."
                                )
                            }
                        } else {
                            a_2.f(
                                "BillingClient",
                                "The device doesn't have valid Play Store."
                            )
                        }
                    }
                }
                // All bind failures end here: the state goes back to 0 and the result is t_2.c.
                client.a = 0
                a_2.e(
                    "BillingClient",
                    "Billing service unavailable on device."
                )
                t_2.c
            }
        }

        // Hands the locally computed result to the listener. Only a result whose code is 0
        // triggers querySkuDetailsAsync.
        startConnectionListener.a(
            result
        )
    }

    /**
     * Set by startPurchase, cleared by handlePurchase when a known SKU is granted, and read by a()
     * for code 7.
     */
    private var pendingSku: String? = null

    /**
     * Queries the details of the in-app products, then the existing in-app purchases.
     */
    private suspend fun querySkuDetailsAsync() {
        // These IDs must stay equal to the literals compared in handlePurchase, or a purchased
        // item is never granted.
        val skuList = listOf(
            "org.talvalio.instructor9.privovan",
            "org.talvalio.instructor9.audiobook"
        )
        // Field a carries the SKU type and field b the SKU list, as the checks below read them.
        val params = l_2()
        params.b = ArrayList(skuList)
        params.a = "inapp"

        // skuDetailsResult is assigned only after the deferred completes, and startPurchase relies
        // on its being non-null.
        skuDetailsResult = withContext(Dispatchers.IO) {
            val client = billingClient
            val skuType = params.a ?: throw IllegalArgumentException("SKU type must be set")
            val skus = params.b ?: throw IllegalArgumentException("SKU list or SkuWithOffer list must be set")

            // The deferred is handed only to f_2, so every branch below reports through listener,
            // and await resumes once that completes it.
            val deferred = CompletableDeferred<n_2>()
            val listener = f_2(deferred)
            val clientImpl = client as d_2
            // A client that fails this check reports t_2.l with no list, without sending any
            // request.
            if (!clientImpl.a()) {
                listener.a(t_2.l, null)
            } else if (TextUtils.isEmpty(skuType)) {
                a_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.")
                listener.a(t_2.f, null)
            } else {
                val skuParams = ArrayList<v_2>()
                // An empty SKU id throws out of withContext into the calling coroutine, so
                // skuDetailsResult is not updated.
                for (skuId in skus) {
                    if (TextUtils.isEmpty(skuId)) {
                        throw IllegalArgumentException("SKU must be set.")
                    }
                    skuParams.add(v_2(skuId))
                }
                // Submits the d4_2 task with a 30000 ms limit and q_2(listener). A null return
                // from client.e makes the listener receive clientImpl.d() instead.
                if (clientImpl.e(
                        d4_2(clientImpl, skuType, skuParams, listener),
                        30000L,
                        q_2(listener),
                        clientImpl.b()
                    ) == null
                ) {
                    listener.a(clientImpl.d(), null)
                }
            }
            // Suspends without holding the IO thread until the deferred completes, then returns
            // its value as the new skuDetailsResult.
            deferred.await()
        }

        // After the details are stored, the existing "inapp" purchases are queried with the same
        // pattern.
        val client = billingClient as d_2
        // The callback is bound to CallbackAdapter(this).onPurchasesUpdated.
        val purchasesListener = PurchasesResponseListener(CallbackAdapter(this)::onPurchasesUpdated)
        // A client that fails this check reports t_2.l with y5.l_2.r. A null return from client.e
        // below reports client.d() with the same second argument.
        if (!client.a()) {
            purchasesListener.j(t_2.l, y5.l_2.r)
        } else if (TextUtils.isEmpty("inapp")) {
            a_2.f("BillingClient", "Please provide a valid SKU type.")
            purchasesListener.j(t_2.f, y5.l_2.r)
        } else if (client.e(
                o_2(client, "inapp", purchasesListener),
                30000L,
                q_2(purchasesListener),
                client.b()
            ) == null
        ) {
            purchasesListener.j(client.d(), y5.l_2.r)
        }
    }

}
