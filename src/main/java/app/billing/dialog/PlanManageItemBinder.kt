/*
 * Fills a plan row binding with the plan, the owning PlanManageActivity and that activity's
 * viewModel. Because it is a (binding, plan) -> Unit function, it can be passed as an item
 * callback.
 */
package app.billing.dialog

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity
import app.databinding.PlanManageBinding2
import app.model4.Plan as PlanDetail

/** Configure the plan and view model. */
class PlanManageItemBinder(private val activity: PlanManageActivity) :
    (PlanManageBinding2, PlanDetail) -> Unit {
    /** Configure the plan and view model. */
    override operator fun invoke(binding: PlanManageBinding2, plan: PlanDetail) {
        with(binding) {
            setPlan(plan)
            setActivity(this@PlanManageItemBinder.activity)
            setViewModel(this@PlanManageItemBinder.activity.viewModel)
        }
    }
}
