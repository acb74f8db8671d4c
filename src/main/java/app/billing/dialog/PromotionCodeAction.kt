/*
 * Callback for an entered promo code. It loads the purchase status and continues with
 * PromotionApplyAction, carrying that code.
 */
package app.billing.dialog

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanPromotionActivity
import app.model4.Plan as PlanDetail

class PromotionCodeAction(private val activity: PlanPromotionActivity, private val plan: PlanDetail):
    (String?) -> Unit {
    override fun invoke(promoCode: String?) {
        activity.viewModel.loadPurchaseStatus(PromotionApplyAction(activity, plan, promoCode))
    }
}
