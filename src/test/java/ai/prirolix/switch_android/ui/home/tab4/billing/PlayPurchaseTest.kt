/*
 * Pays for a Play subscription end to end. setUp signs in, stocks Play with subscriptions and
 * makes the next purchase pay, and tearDown resets PlayStore. The test taps the subscribe button
 * of the MONTH_FREE row and waits until the billing screen finishes. It then checks the launched
 * SKU, a single verifySubscription call carrying that SKU in purchaseData, the account's
 * inAppPurchase record, and that Play holds exactly one acknowledged subscription.
 */
package ai.prirolix.switch_android.ui.home.tab4.billing

import app.model2.ProductPlan
import testing.payNextPurchase
import com.android.billingclient.api.PlayStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.Server
import testing.idleDue
import testing.playSellsSubscriptions
import testing.startSignedIn
import testing.playListRows
import testing.stopApp
import testing.tap
import testing.until

// A subscription paid in Play is verified by the server, acknowledged in Play, and the user's plan changes.
@RunWith(RobolectricTestRunner::class)
class PlayPurchaseTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
        playSellsSubscriptions()
        // Set before the activity is built, so the purchase the tap launches ends paid, unlike the
        // cancelled one in BillingTest.
        payNextPurchase()
    }

    @After
    fun tearDown() {
        stopApp(server)
        PlayStore.reset()
    }

    @Test
    fun aPaidSubscriptionIsVerifiedAndChangesThePlan() {
        val billing = Robolectric.buildActivity(InAppBillingActivity::class.java).setup().get()
        val rows = playListRows(billing)
        // billingData!! fails on a row with no billing data; single fails unless exactly one row
        // is MONTH_FREE.
        val monthly = rows.single { it.billingData!!.inAppPurchaseProduct == ProductPlan.MONTH_FREE }
        tap(monthly.subscribeButton, 0)
        // Finishing is the only wait; every check below expects the verify and acknowledge steps
        // to have happened by then.
        until(stepMillis = 100, step = ::idleDue) { billing.isFinishing }
        assertEquals(listOf(ProductPlan.MONTH_FREE.sku), PlayStore.getLaunchedSkus())
        val verify = server.received().single { it.get("path").asString == "verifySubscription" }
        assertTrue(verify.getAsJsonObject("args").get("purchaseData").asString.contains(ProductPlan.MONTH_FREE.sku))
        val iap = server.account("demo@example.com").getAsJsonObject("user").getAsJsonObject("inAppPurchase")
        assertTrue(iap.get("subscribingNow").asBoolean)
        assertEquals(ProductPlan.MONTH_FREE.sku, iap.get("productId").asString)
        // single also requires exactly one owned subscription.
        assertTrue(PlayStore.getOwned("subs").single().isAcknowledged)
        assertTrue(billing.isFinishing)
    }
}
