/*
 * Confirm callback for the plan-change dialog. It starts the view model's billing flow for the
 * product and passes the old and new plan keys through unchanged.
 */
package app.billing.dialog

import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingActivity
import app.model3.PurchaseItem

internal class ChangePlanConfirmAction(val activity: InAppBillingActivity, val product: PurchaseItem,
                                       val fromPlan:String, val toPlan:String): () -> Unit {

    override fun invoke() {
        activity.viewModel.launchBillingFlow(product, activity, fromPlan, toPlan)

    }
}
