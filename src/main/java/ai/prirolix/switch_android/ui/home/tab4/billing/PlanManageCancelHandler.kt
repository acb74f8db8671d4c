/*
 * A Boolean callback: true buys the plan now with a null second argument; false stores the plan as
 * pending and opens card registration for result code 105.
 */
package ai.prirolix.switch_android.ui.home.tab4.billing

import ai.prirolix.switch_android.ActivityNavigator
import app.model4.Plan as PlanDetail

class PlanManageCancelHandler(val activity: PlanManageActivity, val liveEditText: PlanDetail) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value as Boolean) {
            activity.purchasePlan(liveEditText, null)
        } else {
            activity.viewModel.setPendingPlan(liveEditText, null)
            ActivityNavigator(activity, null).toCardRegister().startForResult(105)
        }
    }
}
