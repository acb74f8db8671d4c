/*
 * A Boolean callback that forwards text: true buys the plan with it, while false stores plan and
 * text as pending and opens card registration for result code 105.
 */
package ai.prirolix.switch_android.ui.home.tab4.billing

import ai.prirolix.switch_android.ActivityNavigator
import app.model4.Plan as PlanDetail

class PlanManageResultHandler(val activity: PlanManageActivity, val liveEditText: PlanDetail, val text: String?): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value as Boolean) {
            activity.purchasePlan(liveEditText, text)
        } else {
            activity.viewModel.setPendingPlan(liveEditText, text)
            ActivityNavigator(activity, null).toCardRegister().startForResult(105)
        }
    }
}
