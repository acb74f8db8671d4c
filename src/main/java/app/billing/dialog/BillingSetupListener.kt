/*
 * Reacts to the Play Billing client finishing its connection. On response code 0 (OK) it reloads
 * the view model's product list and replays existing purchases; on any other code it does neither,
 * and in both cases it then runs the optional completion callback. Products load through
 * buildPurchaseFlow. Normally only subscriptions are loaded; when the cached repository reports
 * the Japan server, subscriptions and in-app products are loaded and zipped together by
 * ProductListCombiner. Both streams are tied to the view model's disposables with addTo. Existing
 * purchases are then read with queryPurchases, subscriptions first and in-app second.
 */
package app.billing.dialog

import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingViewModel
import app.callbacks.CallbackDispatcher
import app.data.CallbackConsumer
import app.data.CallbackDispatcher as ProductListCombiner
import app.rx.addTo
import app.textutil.ActionConsumer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import io.reactivex.Single
import io.reactivex.functions.Consumer
import app.model3.PurchaseItem
import app.model4.UserRaw

class BillingSetupListener(
    private val viewModel: InAppBillingViewModel,
    private val purchaseResult: BillingClient,
    private val onComplete: (() -> Unit)?,
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        if (responseCode == 0) {
            // Emptied first so that products from an earlier setup callback do not stay beside the
            // ones loaded now.
            viewModel.productList.clear()
            if (viewModel.repositoryCached.isJapanServer) {
                Single.zip(
                    viewModel.buildPurchaseFlow("subs"),
                    viewModel.buildPurchaseFlow("inapp"),
                    ProductListCombiner(viewModel)
                ).subscribe().addTo(viewModel)
            } else {
                viewModel.buildPurchaseFlow("subs")
                    .subscribe(CallbackDispatcher(viewModel) as Consumer<List<PurchaseItem>>).addTo(viewModel)
            }

            // Only purchases in state 1 (PURCHASED) reach updateSubscriptionStates, and pending or
            // unspecified ones are skipped. A null list skips the loop entirely.
            var purchasedItems = purchaseResult.queryPurchases("subs").purchasesList
            if (purchasedItems != null) {
                val billingManager = viewModel
                for (purchase in purchasedItems) {
                    val productId = "purchasedd Items subs: $purchase"
                    if (purchase.purchaseState != 1) {
                        continue
                    }
                    billingManager.updateSubscriptionStates(purchase)
                }
            }

            purchasedItems = purchaseResult.queryPurchases("inapp").purchasesList
            if (purchasedItems != null) {
                val billingManager = viewModel
                for (purchase in purchasedItems) {
                    val productId = "purchasedd Items inapp: $purchase"
                    // Each in-app purchase is sent for server verification while no purchase is
                    // pending. This check comes before the state check, so it also covers
                    // purchases not yet in state 1.
                    if (!billingManager.purchasePending) {
                        billingManager.authRepository.verifyPurchase(purchase)
                            .subscribe(CallbackConsumer(billingManager, purchase) as Consumer<in UserRaw?>, ActionConsumer.defaultErrorConsumer)
                    }
                    if (purchase.purchaseState != 1) {
                        continue
                    }
                    billingManager.updateSubscriptionStates(purchase)
                }
            }
        } else {
            val errorMessage = "구글 결제 서버 접속에 실패하였습니다. 오류코드: $responseCode"
        }
        // Runs after both the success and the failure branch. The disconnect callback below has an
        // empty body.
        onComplete?.invoke()
    }

    override fun onBillingServiceDisconnected() {
    }
}
