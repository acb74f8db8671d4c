/*
 * Binds a plan section by setting the view model, with the activity as lifecycle owner. It then
 * gives recyclerView a fresh ListAdapter whose single item type is list_plan_item, bound by
 * PlanRowBinder.
 */
package app.billing.dialog

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity
import app.databinding.PlanManageListBinding
import ai.prirolix.switch_android.R
import ui.adapter.ListAdapter as ListBindingAdapter
import ui.adapter.ListAdapter.Item

class PlanSectionBinder(private val activity: PlanManageActivity) : Function2<PlanManageListBinding, Int, Unit> {
    override fun invoke(binding: PlanManageListBinding, _num: Int) {
        binding.setViewModel(activity.viewModel)
        // Without a lifecycle owner, LiveData expressions in the binding would not update the
        // views.
        binding.lifecycleOwner = activity
        val recyclerView = binding.recyclerView
        val adapter = ListBindingAdapter<Item<*>>()
        adapter.add(Item(R.layout.list_plan_item, PlanRowBinder(activity)))
        recyclerView.adapter = adapter
    }
}
