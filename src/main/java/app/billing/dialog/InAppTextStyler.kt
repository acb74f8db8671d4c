/*
 * Styles a row's count text by device locale: KR gets size 12 in NORMAL weight, and any other
 * country gets 22 in BOLD. The count is shown only when the billing manager's userStatus is
 * UserFlag.new_user and is GONE otherwise.
 */
package app.billing.dialog

import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingActivity
import android.graphics.Typeface
import android.view.View
import app.databinding.TextViewBinding
import app.model3.PurchaseItem
import app.model2.UserFlag
import java.util.Locale

class InAppTextStyler(private val activity: InAppBillingActivity) : Function2<TextViewBinding, PurchaseItem, Unit> {
    override fun invoke(binding: TextViewBinding, _item: PurchaseItem) {
        val isKR = Locale.getDefault().country == "KR"
        // This textSize setter takes scaled-pixel units.
        binding.countView.textSize = if (isKR) 12.0f else 22.0f
        binding.countView.setTypeface(null, if (isKR) Typeface.NORMAL else Typeface.BOLD)
        val billingManager = activity.billingManager
        val isFree = billingManager.userStatus == UserFlag.new_user
        binding.setCount(if (isFree) View.VISIBLE else View.GONE)
    }
}
