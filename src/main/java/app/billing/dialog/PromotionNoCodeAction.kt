/*
 * Works like PromotionCodeAction but without a code: it loads the purchase status and continues
 * with PromotionSkipAction.
 */
package app.billing.dialog

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanPromotionActivity
import app.model4.Plan as PlanDetail

class PromotionNoCodeAction(private val activity: PlanPromotionActivity, private val plan: PlanDetail):
    () -> Unit {
    override fun invoke() {
        activity.viewModel.loadPurchaseStatus(PromotionSkipAction(activity, plan))

    }
}
