/*
 * Binds one purchasable product to its list row. It sets the item and the activity on the binding,
 * applies the product's background resource, and builds the price text. Users whose status is
 * new_user see the two-week trial string placed before the payment label. All other users see the
 * label alone.
 */
package app.billing.dialog

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingActivity
import app.databinding.InAppBillingBinding
import app.model2.UserFlag
import app.model3.PurchaseItem

internal class PurchaseItemBinder(val activity: InAppBillingActivity) : (InAppBillingBinding, PurchaseItem) -> Unit {
    override fun invoke(binding: InAppBillingBinding, item: PurchaseItem) {
        with(binding){
            billingData = item
            setActivity(this@PurchaseItemBinder.activity)
            container.setBackgroundResource(item.inAppPurchaseProduct.backgroundRes)
            priceText = if ( UserFlag.new_user == this@PurchaseItemBinder.activity.billingManager.userStatus ) {
                this@PurchaseItemBinder.activity.getString(R.string.twoWeekTrial) + item.inAppPurchaseProduct.paymentLabel
            } else {
                item.inAppPurchaseProduct.paymentLabel
            }
        }
    }

}
