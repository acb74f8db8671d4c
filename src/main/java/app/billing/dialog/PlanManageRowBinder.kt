package app.billing.dialog

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity
import app.databinding.PlanManageBinding7
import app.model4.Plan as PlanDetail

/** Configure the plan and view model. */
class PlanManageRowBinder(private val activity: PlanManageActivity) :
    (PlanManageBinding7, PlanDetail) -> Unit {
    /** Configure the plan and view model. */
    override operator fun invoke(binding: PlanManageBinding7, plan: PlanDetail) {
        with(binding) {
            setPlan(plan)
            setActivity(this@PlanManageRowBinder.activity)
            // Every row gets the activity's viewModel rather than its own; only plan differs
            // between rows.
            setViewModel(this@PlanManageRowBinder.activity.viewModel)
        }
    }
}
