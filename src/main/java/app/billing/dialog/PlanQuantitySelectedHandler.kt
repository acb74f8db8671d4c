/*
 * Callback for the purchase-status check. It first stores the chosen quantity on the product. A
 * true result buys the product through the view model, with PlanPurchaseSuccessAction handling
 * completion, and a false result starts card registration.
 */
package app.billing.dialog

import app.textutil.ActionConsumer
import app.callbacks.RxActionConsumer
import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity
import ui.DialogHolder
import app.model4.ProductItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class PlanQuantitySelectedHandler(private val productItem: ProductItem, private val quantity: Int, private val activity: PlanManageActivity) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // Set before branching, so the quantity stays on the product in both paths, including when
        // it is stored as pendingProduct.
        productItem.quantity = quantity
        // On failure the product becomes pending, any pending plan is cleared, and card
        // registration opens with request code 105.
        if (!success) {
            val d = DialogHolder.dialog
            if (d != null) Observable.just(d).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)
            activity.viewModel.pendingPlan = null
            activity.viewModel.pendingProduct = productItem
            ActivityNavigator(activity, null).toCardRegister().startForResult(105)
        } else {
            // No dialog is dismissed on this path; PlanPurchaseSuccessAction does that once the
            // purchase completes.
            activity.viewModel.purchaseProduct(productItem, PlanPurchaseSuccessAction(activity))
        }
    }
}
