/*
 * Binds one plan row by setting the ProductItem, the PlanManageActivity and its view model on the
 * row binding, so its layout expressions can reach all three.
 */
package app.billing.dialog

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity
import app.databinding.PlanManageBinding6 as PlanItemBinding
import app.model4.ProductItem

class PlanRowBinder(private val activity: PlanManageActivity) : Function2<PlanItemBinding, ProductItem, Unit> {
    override fun invoke(binding: PlanItemBinding, item: ProductItem) {
        binding.setPlan(item)
        binding.setActivity(activity)
        binding.setViewModel(activity.viewModel)
    }
}
