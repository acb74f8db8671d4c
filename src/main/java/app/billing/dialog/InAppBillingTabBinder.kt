/*
 * Row binding callback that puts the InAppBillingActivity on the row binding for its layout
 * expressions; the PurchaseItem argument is ignored.
 */
package app.billing.dialog

import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingActivity
import app.databinding.InAppBillingBinding4 as InAppBillingTabBinding
import app.model3.PurchaseItem

class InAppBillingTabBinder(private val activity: InAppBillingActivity) : Function2<InAppBillingTabBinding, PurchaseItem, Unit> {
    override fun invoke(binding: InAppBillingTabBinding, _item: PurchaseItem) {
        binding.setActivity(activity)
    }
}
