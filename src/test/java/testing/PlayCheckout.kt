package testing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PlayStore
import com.android.billingclient.api.Purchase
import org.json.JSONObject
import java.util.UUID

// The paid side of Play (stand-in): the store itself charges nothing, so only a test makes a paid purchase, here.

private var orders = 0

/** The next purchase flow on Play is paid: the item is bought, and Play owns it for the app (not yet acknowledged). */
fun payNextPurchase() = PlayStore.setCheckout { packageName, details ->
    val json = JSONObject().put("orderId", "GPA.0000-0000-0000-${++orders}").put("packageName", packageName)
        .put("productId", details.sku).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
        .put("purchaseToken", UUID.randomUUID().toString()).put("autoRenewing", details.type == BillingClient.SkuType.SUBS)
        .put("acknowledged", false)
    PlayStore.Answer(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(Purchase(json.toString(), "")))
}
