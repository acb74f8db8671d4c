package app.model3

import app.model2.ProductPlan
import app.model2.SubscriptionButtonStyle
import com.android.billingclient.api.SkuDetails
import java.util.Calendar

/**
 * A bare item (no arguments) is the list's header or footer; date defaults to construction time.
 */
class PurchaseItem(val inAppPurchaseProduct : ProductPlan = ProductPlan.MONTH_FREE,
                        val price: String = "",
                        val skuDetails: SkuDetails? = null,
    var subscribe:SubscriptionButtonStyle = SubscriptionButtonStyle.Unsubscribe,
                        val date:Calendar = Calendar.getInstance()
)
