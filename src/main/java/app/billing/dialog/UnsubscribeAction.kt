/*
 * Confirm callback for unsubscribing. It logs an analytics event, then opens the Play Store
 * subscriptions page for this product's SKU and the app's package.
 */
package app.billing.dialog

import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingActivity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.analytics.Analytics
import app.model3.PurchaseItem

internal class UnsubscribeAction(val activity: InAppBillingActivity, val product: PurchaseItem): () -> Unit {

    override fun invoke() {
        Analytics.logEvent("Payment Unsubscribe Confirm", null)
        val url = "https://play.google.com/store/account/subscriptions?sku=" + product.inAppPurchaseProduct.sku + "&package=" + activity.packageName
        // If no app can handle the view intent, the exception is only printed and nothing is shown
        // to the user.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
