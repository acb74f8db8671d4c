package ai.prirolix.switch_android.ui.home.tab4.billing

import android.os.Looper
import app.model2.ProductPlan
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PlayStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.startSignedIn
import testing.stopApp

// A subscription paid in Play is verified by the server, acknowledged in Play, and the user's plan changes.
@RunWith(RobolectricTestRunner::class)
class PlayPurchaseTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
        PlayStore.reset()
        PlayStore.addProduct(ProductPlan.YEAR_FREE.sku, "subs", "₩99,000", "Annual")
        PlayStore.addProduct(ProductPlan.MONTH_FREE.sku, "subs", "₩9,900", "Monthly")
        PlayStore.setNextPurchaseResult(BillingClient.BillingResponseCode.OK)
    }

    @After
    fun tearDown() {
        stopApp(server)
        PlayStore.reset()
    }

    private fun idle(millis: Long = 1000) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aPaidSubscriptionIsVerifiedAndChangesThePlan() {
        val billing = Robolectric.buildActivity(InAppBillingActivity::class.java).setup().get()
        idle()
        val list = (billing.binding as app.databinding.InAppBillingBinding2).recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        idle(200)
        val rows = (0 until list.childCount).mapNotNull { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list.getChildAt(it)) as? app.databinding.SubscribePlanBinding }
        val monthly = rows.single { it.billingData!!.inAppPurchaseProduct == ProductPlan.MONTH_FREE }
        monthly.subscribeButton.performClick()
        idle(2000)
        assertEquals(listOf(ProductPlan.MONTH_FREE.sku), PlayStore.getLaunchedSkus())
        val verify = server.received().single { it.get("path").asString == "verifySubscription" }
        assertTrue(verify.getAsJsonObject("args").get("purchaseData").asString.contains(ProductPlan.MONTH_FREE.sku))
        val iap = server.account("demo@example.com").getAsJsonObject("user").getAsJsonObject("inAppPurchase")
        assertTrue(iap.get("subscribingNow").asBoolean)
        assertEquals(ProductPlan.MONTH_FREE.sku, iap.get("productId").asString)
        assertTrue(PlayStore.getOwned("subs").single().isAcknowledged)
        assertTrue(billing.isFinishing)
    }
}
