/*
 * Reacts to a chosen integer for a product. If no dialog is showing, it hands any existing one to
 * dismissHandler and runs PlanManageDialogHandler with true on the main thread. In every case it
 * then asks the view model for purchase status and forwards the answer to
 * PlanQuantitySelectedHandler.
 */
package app.billing.dialog

import app.textutil.ActionConsumer
import app.callbacks.RxActionConsumer
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity
import ui.DialogHolder
import app.callactions.CallDetailConsumer as PlanManageDialogHandler
import app.model4.ProductItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class PlanPriceHandler(private val activity: PlanManageActivity, private val productItem: ProductItem) : Function1<Int, Unit> {
    override fun invoke(price: Int) {
        val current = activity

        val d = DialogHolder.dialog
        if (d == null || !d.isShowing) {
            val d1 = DialogHolder.dialog
            if (d1 != null) Observable.just(d1).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)
            current?.let { Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(PlanManageDialogHandler(it, true)) }
        }
        val vm = activity.viewModel
        // The int received here becomes the product's quantity in PlanQuantitySelectedHandler.
        vm.loadPurchaseStatus(PlanQuantitySelectedHandler(productItem, price, activity))
    }
}
