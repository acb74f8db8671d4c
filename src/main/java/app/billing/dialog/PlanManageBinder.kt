package app.billing.dialog

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity
import app.databinding.PlanManageBinding
import ai.prirolix.switch_android.R
import app.ui.ListBindingAdapter
import app.ui.ListBindingAdapter.Item

/**
 * Binds the activity and view model, then gives both lists their own adapter and layout.
 */
class PlanManageBinder(private val activity: PlanManageActivity) : Function2<PlanManageBinding, Int, Unit> {
    override fun invoke(binding: PlanManageBinding, _num: Int) {
        binding.setActivity(activity)
        binding.setViewModel(activity.viewModel)
        val planList = binding.planList
        val planAdapter = ListBindingAdapter<Item<*>>()
        // Plan rows use list_plan_normal; add-on rows below use list_plan_sales.
        planAdapter.add(Item(R.layout.list_plan_normal, NormalPlanBinder(activity)))
        planList.adapter = planAdapter

        val addonList = binding.addonList
        val addonAdapter = ListBindingAdapter<Item<*>>()
        addonAdapter.add(Item(R.layout.list_plan_sales, SalesPlanBinder(activity)))
        addonList.adapter = addonAdapter
    }
}
