package app.billing.dialog

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity
import ui.DialogHolder
import app.handlers.DialogHandlers
import app.model4.ProductItem
import app.util.ErrorHandlers

class PlanQuantitySelectedHandler(private val productItem: ProductItem, private val quantity: Int, private val activity: PlanManageActivity) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // The quantity is stored on the product before either branch runs.
        productItem.setQuantity(quantity)
        // On failure the product becomes pending, any pending plan is cleared, and the note screen
        // opens with request code 105.
        if (!success) {
            val d = DialogHolder.dialog
            if (d != null) m7.m_2.m(d).o(n7.a_2.a()).r(DialogHandlers.dismiss, ErrorHandlers.onError, t7.a_2.c, t7.a_2.d_4)
            activity.viewModel.pendingPlan = null
            activity.viewModel.pendingProduct = productItem
            ActivityNavigator(activity, null).toNoteAdd().startForResult(105)
        } else {
            activity.viewModel.purchaseProduct(productItem, PlanPurchaseSuccessAction(activity))
        }
    }
}
