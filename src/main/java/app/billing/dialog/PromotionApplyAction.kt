/*
 * Continues a promotion purchase once the purchase status is known. If the flag is false, it
 * stores the plan and promo code as pending and opens card registration with request code 105. If
 * the flag is true, it buys the plan with the code at once.
 */
package app.billing.dialog

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanPromotionActivity
import app.model4.Plan as PlanDetail

class PromotionApplyAction(private val activity: PlanPromotionActivity, private val plan: PlanDetail, private val promoCode: String?):
    (Boolean) -> Unit {
    override fun invoke(isValid: Boolean) {
        if (!isValid) {
            activity.viewModel.setPendingPlan(plan, promoCode)
            ActivityNavigator(activity, null).toCardRegister().startForResult(105)
        } else {
            activity.purchasePlan(plan, promoCode)
        }
    }
}
