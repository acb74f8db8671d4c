package app.billing.dialog

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity
import app.databinding.PlanManageBinding2
import app.model4.PlanDetail

/** Configure the plan and view model. */
class PlanManageItemBinder(private val activity: PlanManageActivity) :
    (PlanManageBinding2, PlanDetail) -> Unit {
    /** Configure the plan and view model. */
    override operator fun invoke(binding: PlanManageBinding2, plan: PlanDetail) {
        with(binding) {
            this.plan = plan
            this.activity = this@PlanManageItemBinder.activity
            // All items bind the activity's viewModel; plan is the only per-item value set here.
            viewModel = this@PlanManageItemBinder.activity.viewModel
        }
    }
}
