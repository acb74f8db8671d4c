/*
 * Drives Play in-app billing for a plan screen and keeps the client connection, one stored
 * purchase and the product list that LiveData publishes. A purchase from Play goes to
 * handlePurchase, which consumes one-time products or acknowledges subscriptions, and on success
 * logs analytics before calling back. updateSubscriptionStates stores a purchased Purchase and
 * then recomputes each item's button style with getSubscriptionState, which reads that stored
 * purchase. canSwitchPlan and launchBillingFlow read the same purchase to decide whether a new
 * flow replaces it, and onDestroy ends the connection.
 */
package ai.prirolix.switch_android.ui.home.tab4.billing

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import app.analytics.Analytics
import app.billing.dialog.BillingSetupListener
import app.data.AuthRepository
import app.listener.BillingResponseListener
import app.model2.ProductPlan
import app.model2.SubscriptionButtonStyle
import app.model3.CallbackDispatcher
import app.model3.PurchaseItem
import app.prefs.UserPrefs
import app.textutil.formatDateTimeSeconds
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.redbible.baseview.viewmodel.BaseViewModel
import com.segment.analytics.Properties
import java.util.Calendar
import java.util.Date
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe

class InAppBillingViewModel(
    @JvmField val authRepository: AuthRepository,
    @JvmField val repositoryCached: UserPrefs,
) : BaseViewModel() {

    /**
     * While this is null, each method that reaches Play through it skips that step and raises no
     * error.
     */
    @JvmField var billingClient: BillingClient? = null
    /**
     * Set only by updateSubscriptionStates. Its sku is what getSubscriptionState, canSwitchPlan
     * and launchBillingFlow compare against.
     */
    @JvmField var purchase: Purchase? = null
    @JvmField var purchasePending: Boolean = false

    /**
     * Backing list whose items get their subscribe field rewritten in place. The products LiveData
     * is given this same list object.
     */
    @JvmField val productList: ArrayList<PurchaseItem> = arrayListOf()

    @JvmField val products = MutableLiveData<List<PurchaseItem>>()

    /** The number being bought for, from the screen's extras. */
    var number: String? = null

    /**
     * (Re)connects to Play; once set up, the products and owned purchases are loaded again.
     */
    fun reEnterActivity(onComplete: (() -> Unit)? = null) {
        // Nothing happens when no client is set, and onComplete is then never called.
        billingClient?.let { it.startConnection(BillingSetupListener(this, it, onComplete)) }
    }

    fun handlePurchase(purchase: Purchase, listener: (Boolean) -> Unit) {
        // The product type picks the path below: INAPP is consumed and every other type is
        // acknowledged.
        val productType = ProductPlan.findBySku(purchase.sku).productType
        // Wraps the caller's listener so the success analytics run first and only when the request
        // succeeded.
        val onResult: (Boolean) -> Unit = { success ->
            if (success) logPurchaseSuccess(productType)
            listener(success)
        }
        // Consuming a one-time product lets it be bought again.
        if (productType == BillingClient.SkuType.INAPP) {
            billingClient?.let {
                // build() throws when the purchase has no token.
                val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                it.consumeAsync(consumeParams, BillingResponseListener(onResult, 1))
            }
        } else {
            // Only subscriptions that are already PURCHASED get a request or a callback here.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                // isAcknowledged defaults to true, so purchase JSON without "acknowledged" counts as
                // acknowledged and gets listener(false) without a request.
                if (!purchase.isAcknowledged) {
                    billingClient?.let {
                        // build() throws when the purchase has no token.
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                        it.acknowledgePurchase(acknowledgePurchaseParams, BillingResponseListener(onResult, 2))
                    }
                } else {
                    listener.invoke(false)
                }
            }
        }
    }

    /** Logged (JP server only) once a purchase went through. */
    private fun logPurchaseSuccess(productType: String) {
        // Only the JP server logs here. launchBillingFlow logs its event only for the other
        // servers.
        if (repositoryCached.isJapanServer) {
            when (productType) {
                BillingClient.SkuType.INAPP -> {
                    val properties = Properties()
                    properties.putValue("plan_name", "charge")
                    properties.putValue("status", "success")
                    properties.putValue("amount", "1200")
                    properties.putValue("paid_date", Date().formatDateTimeSeconds())
                    properties.putValue("currency", "JPY")
                    Analytics.logEvent("IAP Charge Success", properties)
                }
                else -> {
                    val properties = Properties()
                    properties.putValue("plan_name", "unlimited")
                    properties.putValue("status", "success")
                    properties.putValue("amount", "3300")
                    properties.putValue("paid_date", Date().formatDateTimeSeconds())
                    properties.putValue("start_date", Date().formatDateTimeSeconds())
                    // The end date is one calendar month from now. Calendar clamps the day, so Jan
                    // 31 becomes the last day of February.
                    properties.putValue("end_date", Calendar.getInstance().apply {
                        add(Calendar.MONTH, 1)
                    }.time.formatDateTimeSeconds())
                    properties.putValue("currency", "JPY")
                    Analytics.logEvent("IAP Unlimited Success", properties)
                }
            }
        }
    }

    /**
     * Example: an INAPP plan always gives Recharge. A subscription whose sku equals the stored
     * purchase's sku gives Subscribe when autoRenewing is true and TobeUnsubscribe when it is
     * false. Any other sku, or no stored purchase, gives Unsubscribe.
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

    fun updateSubscriptionStates(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val autoRenewing = purchase.isAutoRenewing

            // Stored before the loop because getSubscriptionState reads this.purchase.
            this.purchase = purchase

            // The one autoRenewing flag is passed for every item, but only the item whose sku
            // matches the stored purchase uses it.
            productList.forEach {
                it.subscribe = getSubscriptionState(it.inAppPurchaseProduct.sku, autoRenewing)
            }

            // postValue works from any thread, including billing callbacks.
            products.postValue(productList)
        }
    }

    /**
     * Returns true only when a purchase is stored, the target sku differs from it, and the target
     * is a SUBS product. The listener then gets the old and new skus, and otherwise false with two
     * empty strings.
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

    /**
     * Single.create is lazy, so the dispatcher gets this view model and the sku only when the
     * Single is subscribed.
     */
    fun buildPurchaseFlow(productSku: String): Single<List<PurchaseItem>> =
        Single.create(CallbackDispatcher(this, productSku) as SingleOnSubscribe<List<PurchaseItem>>)

    fun launchBillingFlow(product: PurchaseItem, activity: Activity, from: String, to: String) {
        // Any sku other than YEAR_FREE is labelled monthly, on both the from and the to side.
        if (!repositoryCached.isJapanServer) {
            val properties = Properties()
            properties.putValue("from", if (from == ProductPlan.YEAR_FREE.sku) "annual" else "monthly")
            properties.putValue("to", if (to == ProductPlan.YEAR_FREE.sku) "annual" else "monthly")
            Analytics.logEvent("Payment Subscribe Confirm", properties)
        }

        // skuDetails must be set. A null here throws after the analytics event but before any flow
        // starts.
        val builder = BillingFlowParams.newBuilder().setSkuDetails(product.skuDetails!!)

        billingClient?.let {
            // On a plan switch the builder also gets the stored purchase's sku and token.
            val flowParams = if (canSwitchPlan(product, null)) {
                // The !! holds because canSwitchPlan returns true only when a purchase is stored.
                val oldSku = purchase!!.sku
                val purchaseToken = purchase!!.purchaseToken
                builder.setOldSku(oldSku, purchaseToken)
                builder.setReplaceSkusProrationMode(1)
                builder.build()
            } else {
                builder.build()
            }
            it.launchBillingFlow(activity, flowParams)
        }
    }

    override fun onDestroy() {
        // Ends the Play connection before the base class tears down.
        billingClient?.endConnection()
        super.onDestroy()
    }
}
