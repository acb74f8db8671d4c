/*
 * Binds the plan-management screen by putting the activity and its view model on the binding. It
 * then gives planList and addonList each a fresh ListAdapter with one item type: list_plan_normal
 * rows bound by PlanManageRowBinder and list_plan_sales rows bound by PlanManageItemBinder.
 */
package app.billing.dialog

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity
import app.databinding.PlanManageBinding3 as PlanManageBinding
import ai.prirolix.switch_android.R
import ui.adapter.ListAdapter as ListBindingAdapter
import ui.adapter.ListAdapter.Item

class PlanManageBinder(private val activity: PlanManageActivity) : Function2<PlanManageBinding, Int, Unit> {
    override fun invoke(binding: PlanManageBinding, _num: Int) {
        binding.setActivity(activity)
        binding.setViewModel(activity.viewModel)
        // The lists follow the plans as they load
        binding.lifecycleOwner = activity
        val planList = binding.planList
        // New adapters are built on every invocation, so rebinding replaces whatever adapters the
        // lists had before.
        val planAdapter = ListBindingAdapter<Any>()
        planAdapter.add(Item(R.layout.list_plan_normal, PlanManageRowBinder(activity)))
        planList.adapter = planAdapter

        val addonList = binding.addonList
        val addonAdapter = ListBindingAdapter<Any>()
        addonAdapter.add(Item(R.layout.list_plan_sales, PlanManageItemBinder(activity)))
        addonList.adapter = addonAdapter
    }
}
