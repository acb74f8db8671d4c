package ai.prirolix.switch_android.ui.home.tab4.billing

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.analytics.Analytics
import app.data.AuthRepository
import app.listener.BillingResponseListener
import app.model2.ProductPlan
import app.model2.SubscriptionButtonStyle
import app.model3.CallbackDispatcher
import app.model3.PurchaseItem
import app.prefs.UserPrefs
import app.task.AcknowledgeTimeoutTask
import app.textutil.DateFormats
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.c0_2
import com.android.billingclient.api.l_2
import com.android.billingclient.api.p_2
import com.android.billingclient.api.t_2
import com.android.billingclient.api.x_2
import com.google.android.gms.internal.play_billing.zza
import com.redbible.baseview.viewmodel.BaseViewModel
import com.segment.analytics.Properties
import java.util.Calendar
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import m7.q_2
import org.json.JSONException
import org.json.JSONObject

class InAppBillingViewModel(
    val repositoryAuth: AuthRepository,
    val repositoryCached: UserPrefs,
) : BaseViewModel() {

    var billingClient: BillingClient? = null
    var purchase: Purchase? = null
    var purchasePending: Boolean = false

    val productList: ArrayList<PurchaseItem> = arrayListOf()

    val products = MutableLiveData<List<PurchaseItem>>()

    fun handlePurchase(purchase: Purchase, listener: (Boolean) -> Unit) {
        // INAPP plans go through consume. Every other plan is only acknowledged, and only when it
        // is PURCHASED and not yet acknowledged.
        if (ProductPlan.findBySku(purchase.sku).productType == BillingClient.SkuType.INAPP) {
            // With no billingClient, the listener is never called on either path.
            billingClient?.let {
                val purchaseToken = purchase.purchaseToken
                    ?: throw IllegalArgumentException("Purchase token must be set")
                val consumeParams = ConsumeParams()
                consumeParams.a = purchaseToken
                val consumeListener = BillingResponseListener(listener, 1)
                val clientImpl = it as BillingClientImpl
                // A client that is not ready answers at once with t_2.l and the token, and no
                // request is made.
                if (!clientImpl.isReady) {
                    consumeListener.onConsumeResponse(t_2.l, consumeParams.a)
                } else if (clientImpl.h(
                        l_2(clientImpl, consumeParams, consumeListener),
                        30000L,
                        p_2(consumeListener, consumeParams)
                    ) == null
                ) {
                    // When clientImpl.h returns null, the listener is called here with
                    // clientImpl.f(). Otherwise the response comes from the scheduled task, which
                    // is given a 30000 ms limit.
                    consumeListener.onConsumeResponse(clientImpl.f(), consumeParams.a)
                }
            }
        } else {
            // A purchase in any state other than PURCHASED never reaches the listener.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                // optBoolean defaults to true, so purchase JSON without "acknowledged" counts as
                // acknowledged and gets listener(false) without a request.
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    billingClient?.let {
                        val purchaseToken = purchase.purchaseToken
                            ?: throw IllegalArgumentException("Purchase token must be set")
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams()
                        acknowledgePurchaseParams.a = purchaseToken
                        val acknowledgeListener = BillingResponseListener(listener, 2)
                        val clientImpl = it as BillingClientImpl
                        if (!clientImpl.isReady) {
                            acknowledgeListener.onAcknowledgePurchaseResponse(t_2.l)
                        } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                            zza.zzb("BillingClient", "Please provide a valid purchase token.")
                            acknowledgeListener.onAcknowledgePurchaseResponse(t_2.i)
                        } else if (!clientImpl.l) {
                            acknowledgeListener.onAcknowledgePurchaseResponse(t_2.b)
                        } else if (clientImpl.h(
                                l_2(clientImpl, acknowledgePurchaseParams, acknowledgeListener),
                                30000L,
                                AcknowledgeTimeoutTask(acknowledgeListener)
                            ) == null
                        ) {
                            acknowledgeListener.onAcknowledgePurchaseResponse(clientImpl.f())
                        }
                    }
                } else {
                    listener.invoke(false)
                }
            }
        }
    }

    /**
     * INAPP plans are always Recharge. A subscription matching the stored purchase is Subscribe or
     * TobeUnsubscribe depending on autoRenewing. Any other subscription is Unsubscribe, including
     * when no purchase is stored.
     */
    fun getSubscriptionState(productId: String, autoRenewing: Boolean): SubscriptionButtonStyle {
        val productPlan = ProductPlan.findBySku(productId)
        val subscriptionState =
            if (productPlan.productType == BillingClient.SkuType.INAPP) {
                SubscriptionButtonStyle.Recharge
            } else {
                if (purchase?.sku == productId && autoRenewing) {
                    SubscriptionButtonStyle.Subscribe
                } else if (purchase?.sku == productId && !autoRenewing) {
                    SubscriptionButtonStyle.TobeUnsubscribe
                } else {
                    SubscriptionButtonStyle.Unsubscribe
                }
            }
        return subscriptionState
    }

    /**
     * Only a PURCHASED purchase replaces the stored one and restyles the items. Its autoRenewing
     * flag is passed for every item, but only the item with the matching sku can become Subscribe
     * or TobeUnsubscribe.
     */
    fun updateSubscriptionStates(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val autoRenewing = purchase.isAutoRenewing

            this.purchase = purchase

            productList.forEach {
                it.subscribe = getSubscriptionState(it.inAppPurchaseProduct.sku, autoRenewing)
            }

            products.k(productList)
        }
    }

    /**
     * Returns true only when a purchase is stored, the target is SUBS, and its sku differs. In
     * that case the listener gets the old and new sku; otherwise it gets false and two empty
     * strings.
     */
    fun canSwitchPlan(product: PurchaseItem, listener: ((Boolean, String, String) -> Unit)?) : Boolean {
        if (purchase != null
            && product.inAppPurchaseProduct.sku != this.purchase?.sku
            && product.inAppPurchaseProduct.productType == BillingClient.SkuType.SUBS
        ) {
            listener?.invoke(true, this.purchase!!.sku, product.inAppPurchaseProduct.sku)
            return true
        } else {
            listener?.invoke(false, "", "")
            return false
        }
    }

    fun buildPurchaseFlow(productSku: String): q_2<Purchase> =
        b8.a_2(CallbackDispatcher(this, productSku))

    fun launchBillingFlow(product: PurchaseItem, activity: Activity, from: String, to: String) {
        // These events are logged before any billing call, so they are sent even when the flow
        // below ends early.
        if (repositoryCached.isJapanServer()) {
            when (product.inAppPurchaseProduct.productType) {
                BillingClient.SkuType.INAPP -> {
                    val properties = Properties()
                    properties.c.put("plan_name", "charge")
                    properties.c.put("status", "success")
                    properties.c.put("amount", "1200")
                    properties.c.put("paid_date", DateFormats.formatDateTimeSeconds(Date()))
                    properties.c.put("currency", "JPY")
                    Analytics.logEvent("IAP Charge Success", properties)
                }
                else -> {
                    val properties = Properties()
                    properties.c.put("plan_name", "unlimited")
                    properties.c.put("status", "success")
                    properties.c.put("amount", "3300")
                    properties.c.put("paid_date", DateFormats.formatDateTimeSeconds(Date()))
                    properties.c.put("start_date", DateFormats.formatDateTimeSeconds(Date()))
                    // end_date is one calendar month ahead. Calendar clamps the day, so the 31st
                    // followed by a 30-day month lands on the 30th.
                    properties.c.put("end_date", Calendar.getInstance().apply {
                        add(Calendar.MONTH, 1)
                    }.time.let {
                        return@let DateFormats.formatDateTimeSeconds(it)
                    })
                    properties.c.put("currency", "JPY")
                    Analytics.logEvent("IAP Unlimited Success", properties)
                }
            }

        } else {
            val properties = Properties()
            // Any sku other than YEAR_FREE is reported as "monthly".
            properties.c.put("from", if (from == ProductPlan.YEAR_FREE.sku) "annual" else "monthly")
            properties.c.put("to", if (to == ProductPlan.YEAR_FREE.sku) "annual" else "monthly")
            Analytics.logEvent("Payment Subscribe Confirm", properties)
        }

        val builder = BillingFlowParams.Builder()
        // A PurchaseItem without skuDetails throws here, and only this one SKU is put into the
        // flow.
        val skuDetails = product.skuDetails!!
        val skuDetailsList = ArrayList<SkuDetails>()
        skuDetailsList.add(skuDetails)
        builder.d = skuDetailsList

        billingClient?.let {
            // On a plan switch the builder also gets the stored purchase's sku and token. A
            // non-null old sku later requires clientImpl.i.
            val flowParams = if (canSwitchPlan(product, null)) {
                val oldSku = purchase!!.sku
                val purchaseToken = purchase!!.purchaseToken
                builder.a = oldSku
                builder.b = purchaseToken
                builder.c = 1
                builder.build()
            } else {
                builder.build()
            }
            val clientImpl = it as BillingClientImpl
            // A client that is not ready reports t_2.l to the purchases listener, and the launch
            // ends there.
            if (!clientImpl.isReady) {
                (clientImpl.d.c as x_2).a.onPurchasesUpdated(t_2.l, null)
                return
            }
            val skuDetailsItems = ArrayList<SkuDetails>()
            skuDetailsItems.addAll(flowParams.g)
            val details = skuDetailsItems[0]
            val skuType = details.type
            // The "subs" support check looks only at the type of the first item.
            if (skuType == "subs" && !clientImpl.h) {
                zza.zzb("BillingClient", "Current client doesn't support subscriptions.")
                (clientImpl.d.c as x_2).a.onPurchasesUpdated(t_2.n, null)
                return
            }
            val oldSku = flowParams.c
            if (oldSku != null && !clientImpl.i) {
                zza.zzb("BillingClient", "Current client doesn't support subscriptions update.")
                (clientImpl.d.c as x_2).a.onPurchasesUpdated(t_2.o, null)
            } else if ((flowParams.h || flowParams.b != null || flowParams.e != null || flowParams.f != 0 || flowParams.a)
                && !clientImpl.k
            ) {
                zza.zzb("BillingClient", "Current client doesn't support extra params for buy intent.")
                (clientImpl.d.c as x_2).a.onPurchasesUpdated(t_2.g, null)
            } else if (skuDetailsItems.size > 1 && !clientImpl.p) {
                zza.zzb("BillingClient", "Current client doesn't support multi-item purchases.")
                (clientImpl.d.c as x_2).a.onPurchasesUpdated(t_2.p, null)
            } else {
                var skuString = ""
                // Items are joined with ", " between them and none after the last, so two items
                // give "A, B".
                for (i in 0 until skuDetailsItems.size) {
                    val prefix = skuString
                    val item = skuDetailsItems[i].toString()
                    skuString = StringBuilder(prefix.length + item.length).append(prefix).append(item).toString()
                    if (i < skuDetailsItems.size - 1) {
                        skuString = "$skuString, "
                    }
                }
                // The capacity of 41 is the length of the fixed text: 28 for "Constructing buy
                // intent for " plus 13 for ", item type: ".
                zza.zza(
                    "BillingClient",
                    StringBuilder(skuString.length + 41 + skuType.length)
                        .append("Constructing buy intent for ").append(skuString)
                        .append(", item type: ").append(skuType).toString()
                )
                val future: Future<*>?
                if (clientImpl.k) {
                    val bundle = zza.zzg(flowParams, clientImpl.l, clientImpl.q, clientImpl.b)
                    val skuDetailsTokens = ArrayList<String>()
                    val offerIdTokens = ArrayList<String>()
                    val offerIds = ArrayList<String>()
                    val offerTypes = ArrayList<Int>()
                    var hasOfferIdToken = false
                    var hasOfferId = false
                    var hasOfferType = false
                    for (item in skuDetailsItems) {
                        // optString returns "" for a missing key, so items without a token add
                        // nothing. The list is sent only if at least one item had one.
                        if (!item.b.optString("skuDetailsToken").isEmpty()) {
                            skuDetailsTokens.add(item.b.optString("skuDetailsToken"))
                        }
                        val originalJson = item.a
                        var offerIdToken = ""
                        try {
                            offerIdToken = JSONObject(originalJson).optString("offer_id_token")
                        } catch (e: JSONException) {
                            // an unparsable entry keeps an empty offer token
                        }
                        val offerId = item.b.optString("offer_id")
                        val offerType = item.b.optInt("offer_type")
                        // Each offer list gets one entry per item, empty values included, so
                        // positions stay aligned with skuDetailsItems. A list is added to the
                        // bundle only when at least one entry is non-empty, or non-zero for offer
                        // types.
                        offerIdTokens.add(offerIdToken)
                        hasOfferIdToken = hasOfferIdToken or !TextUtils.isEmpty(offerIdToken)
                        offerIds.add(offerId)
                        hasOfferId = hasOfferId or !TextUtils.isEmpty(offerId)
                        offerTypes.add(offerType)
                        hasOfferType = hasOfferType or (offerType != 0)
                    }
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                    }
                    // When clientImpl.n is false and any item has an offer id token, the launch
                    // stops here with t_2.h and nothing is sent.
                    if (hasOfferIdToken) {
                        if (!clientImpl.n) {
                            (clientImpl.d.c as x_2).a.onPurchasesUpdated(t_2.h, null)
                            return
                        }
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                    }
                    if (hasOfferId) {
                        bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                    }
                    if (hasOfferType) {
                        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes)
                    }
                    val hasSkuPackageName: Boolean
                    if (!TextUtils.isEmpty(details.d())) {
                        bundle.putString("skuPackageName", details.d())
                        hasSkuPackageName = true
                    } else {
                        hasSkuPackageName = false
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("accountName", null)
                    }
                    // The first item travels as details; only items from index 1 on go into the
                    // additional lists. For example, three items give two entries in each list.
                    if (skuDetailsItems.size > 1) {
                        val additionalSkus = ArrayList<String>(skuDetailsItems.size - 1)
                        val additionalSkuTypes = ArrayList<String>(skuDetailsItems.size - 1)
                        for (i in 1 until skuDetailsItems.size) {
                            additionalSkus.add(skuDetailsItems[i].sku)
                            additionalSkuTypes.add(skuDetailsItems[i].type)
                        }
                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                    }
                    // PROXY_PACKAGE is read from the intent that started the calling activity. If
                    // that package is not installed, the version is sent as "package not found"
                    // instead of failing the launch.
                    if (!TextUtils.isEmpty(activity.intent.getStringExtra("PROXY_PACKAGE"))) {
                        val proxyPackage = activity.intent.getStringExtra("PROXY_PACKAGE")
                        bundle.putString("proxyPackage", proxyPackage)
                        try {
                            bundle.putString(
                                "proxyPackageVersion",
                                clientImpl.e.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                            )
                        } catch (e: PackageManager.NameNotFoundException) {
                            bundle.putString("proxyPackageVersion", "package not found")
                        }
                    }
                    // The first matching test wins: 15 needs both clientImpl.o and a non-empty
                    // skuPackageName, otherwise clientImpl.l gives 9, flowParams.h gives 7, and 6
                    // is the fallback. Reordering these tests changes the version sent.
                    val apiVersion = if (clientImpl.o && hasSkuPackageName) 15
                    else if (clientImpl.l) 9
                    else if (flowParams.h) 7
                    else 6
                    future = clientImpl.h(c0_2(clientImpl, apiVersion, details, skuType, flowParams, bundle), 5000L, null)
                } else {
                    future = if (oldSku != null) {
                        clientImpl.h(l_2(clientImpl, flowParams, details), 5000L, null)
                    } else {
                        clientImpl.h(l_2(clientImpl, details, skuType), 5000L, null)
                    }
                }
                try {
                    // The wait is bounded at 5000 ms, matching the limit the task was scheduled
                    // with. A timeout or cancellation reports t_2.m to the purchases listener, and
                    // any other exception reports t_2.l. That includes a null bundle reaching the
                    // !! below.
                    val resultBundle = future!!.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                    val responseCode = zza.zzd(resultBundle, "BillingClient")
                    val debugMessage = zza.zze(resultBundle, "BillingClient")
                    // Any non-zero code goes to clientImpl.g as a BillingResult, and no activity
                    // is started.
                    if (responseCode != 0) {
                        zza.zzb(
                            "BillingClient",
                            StringBuilder(52).append("Unable to buy item, Error response code: ")
                                .append(responseCode).toString()
                        )
                        val billingResult = BillingResult()
                        billingResult.a = responseCode
                        billingResult.b = debugMessage
                        clientImpl.g(billingResult)
                        return
                    }
                    val intent = Intent(activity, ProxyBillingActivity::class.java)
                    intent.putExtra("BUY_INTENT", resultBundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
                    activity.startActivity(intent)
                } catch (e: TimeoutException) {
                    // The 68 is the length of the fixed pieces, 50 plus 18, and the message below
                    // uses 69 because "Exception" is one character longer than "Time out". These
                    // are only initial capacities.
                    zza.zzb(
                        "BillingClient",
                        StringBuilder(skuString.length + 68)
                            .append("Time out while launching billing flow: ; for sku: ").append(skuString)
                            .append("; try to reconnect").toString()
                    )
                    (clientImpl.d.c as x_2).a.onPurchasesUpdated(t_2.m, null)
                } catch (e: CancellationException) {
                    zza.zzb(
                        "BillingClient",
                        StringBuilder(skuString.length + 68)
                            .append("Time out while launching billing flow: ; for sku: ").append(skuString)
                            .append("; try to reconnect").toString()
                    )
                    (clientImpl.d.c as x_2).a.onPurchasesUpdated(t_2.m, null)
                } catch (e: Exception) {
                    zza.zzb(
                        "BillingClient",
                        StringBuilder(skuString.length + 69)
                            .append("Exception while launching billing flow: ; for sku: ").append(skuString)
                            .append("; try to reconnect").toString()
                    )
                    (clientImpl.d.c as x_2).a.onPurchasesUpdated(t_2.l, null)
                }
            }
        }
    }

    override fun onDestroy() {
        billingClient?.let {
            val clientImpl = it as BillingClientImpl
            try {
                clientImpl.d.j()
                val connection = clientImpl.g
                if (connection != null) {
                    // connection.f and connection.d are changed while holding connection.c.
                    synchronized(connection.c) {
                        connection.f = null
                        connection.d = true
                    }
                }
                // The service is unbound only when both clientImpl.g and clientImpl.f are set, yet
                // clientImpl.f is cleared on every path.
                if (clientImpl.g != null && clientImpl.f != null) {
                    zza.zza("BillingClient", "Unbinding from service.")
                    clientImpl.e.unbindService(clientImpl.g)
                    clientImpl.g = null
                }
                clientImpl.f = null
                val executor = clientImpl.r
                if (executor != null) {
                    executor.shutdownNow()
                    clientImpl.r = null
                }
            } catch (e: Exception) {
                val message = e.toString()
                zza.zzb(
                    "BillingClient",
                    StringBuilder(message.length + 48)
                        .append("There was an exception while ending connection: ").append(message).toString()
                )
            } finally {
                // This runs even when a step above throws, so clientImpl.a is always left at 3.
                clientImpl.a = 3
            }
        }
        // The parent teardown runs after the client is released.
        super.onDestroy()
    }
}
