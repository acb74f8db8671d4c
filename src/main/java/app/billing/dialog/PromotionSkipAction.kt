/*
 * The no-code counterpart of PromotionApplyAction. If the flag is false, it stores the plan as
 * pending with a null code and opens card registration with request code 105. If the flag is true,
 * it purchases the plan directly with a null code.
 */
package app.billing.dialog

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanPromotionActivity
import app.model4.Plan as PlanDetail

class PromotionSkipAction(private val activity: PlanPromotionActivity, private val plan: PlanDetail):
    (Boolean) -> Unit {
    override fun invoke(isValid: Boolean) {
        if (!isValid) {
            activity.viewModel.setPendingPlan(plan, null)
            ActivityNavigator(activity, null).toCardRegister().startForResult(105)
        } else {
            activity.purchasePlan(plan, null)
        }
    }
}
