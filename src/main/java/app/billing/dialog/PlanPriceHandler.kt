package app.billing.dialog

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity
import ui.DialogHolder
import app.handlers.DialogHandlers
import app.loading.PlanManageDialogHandler
import app.model4.ProductItem
import app.util.ErrorHandlers

class PlanPriceHandler(private val activity: PlanManageActivity, private val productItem: ProductItem) : Function1<Int, Unit> {
    override fun invoke(price: Int) {
        val current = activity

        val d = DialogHolder.dialog
        // A loading dialog is shown only when none is showing; a hidden one is dismissed first.
        if (d == null || !d.isShowing) {
            val d1 = DialogHolder.dialog
            if (d1 != null) m7.m_2.m(d1).o(n7.a_2.a()).r(DialogHandlers.dismiss, ErrorHandlers.onError, t7.a_2.c, t7.a_2.d_4)
            current?.let { m7.m_2.m(1).o(n7.a_2.a()).q(PlanManageDialogHandler(it, true)) }
        }
        val vm = activity.viewModel
        // The received value is passed on as the quantity for the selection result.
        vm.changeSelection(PlanQuantitySelectedHandler(productItem, price, activity))
    }
}
