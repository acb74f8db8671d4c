package app.model3

import app.model2.ProductPlan
import app.model2.SubscriptionButtonStyle
import com.android.billingclient.api.SkuDetails
import java.util.Calendar

/**
 * skuDetails has no default and must be passed, even as null; date defaults to construction time.
 */
class PurchaseItem(val inAppPurchaseProduct : ProductPlan = ProductPlan.MONTH_FREE,
                        val price: String = "",
                        val skuDetails: SkuDetails?,
    var subscribe:SubscriptionButtonStyle = SubscriptionButtonStyle.Unsubscribe,
                        val date:Calendar = Calendar.getInstance()
)
