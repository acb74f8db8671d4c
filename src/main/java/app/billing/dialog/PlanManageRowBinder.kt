package app.billing.dialog

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity
import app.databinding.PlanManageBinding7
import app.model4.PlanDetail

/** Configure the plan and view model. */
class PlanManageRowBinder(private val activity: PlanManageActivity) :
    (PlanManageBinding7, PlanDetail) -> Unit {
    /** Configure the plan and view model. */
    override operator fun invoke(binding: PlanManageBinding7, plan: PlanDetail) {
        with(binding) {
            this.plan = plan
            this.activity = this@PlanManageRowBinder.activity
            // Every row gets the activity's viewModel rather than its own; only plan differs
            // between rows.
            this.viewModel = this@PlanManageRowBinder.activity.viewModel
        }
    }
}
