/*
 * Pays for a one-time 60-minute recharge sold through Play. setUp marks the user as an adult of
 * the Japanese service through UserPrefs, stocks the subscriptions, adds MIN60 as an inapp item
 * and makes the next purchase pay. The test taps the recharge row and waits first for the
 * verifyInAppPurchase call, then for the screen to finish. It then checks the launched SKU, that
 * the verify call carries MIN60 in purchaseData, and that Play no longer owns any inapp item.
 */
package ai.prirolix.switch_android.ui.home.tab4.billing

import app.model2.Environment
import app.model2.ProductPlan
import app.prefs.PrefKey
import app.prefs.UserPrefs
import org.koin.core.context.GlobalContext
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

// For a Japanese-service user, a paid one-time recharge in the Play product list is verified by the server and consumed in Play.
@RunWith(RobolectricTestRunner::class)
class PlayRechargeTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
        // A user of the Japanese service (the one-time recharge is sold there), already marked as an adult
        GlobalContext.get().get<UserPrefs>().put(PrefKey.SERVER_URL, Environment.DEVJP.name)
        // With true, the test finds the recharge row straight away, without the consent dialog
        // MinorsConsentTest expects for false.
        GlobalContext.get().get<UserPrefs>().put(PrefKey.IS_JP_ADULT, true)
        playSellsSubscriptions()
        // The inapp type puts it among one-time items, not subs; the price and title are only what
        // Play lists.
        PlayStore.addProduct(ProductPlan.MIN60.sku, "inapp", "₩3,300", "60 minutes")
        payNextPurchase()
    }

    @After
    fun tearDown() {
        stopApp(server)
        PlayStore.reset()
    }

    @Test
    fun aPaidRechargeIsVerifiedAndConsumed() {
        val billing = Robolectric.buildActivity(InAppBillingActivity::class.java).setup().get()
        val rows = playListRows(billing)
        val recharge = rows.single { it.billingData!!.inAppPurchaseProduct == ProductPlan.MIN60 }
        tap(recharge.subscribeButton, 0)
        // The second until starts only after this condition holds, so both the verify call and the
        // finish must happen.
        until(stepMillis = 100, step = ::idleDue) { server.received().any { it.get("path").asString == "verifyInAppPurchase" } }
        until(stepMillis = 100, step = ::idleDue) { billing.isFinishing }
        assertEquals(listOf(ProductPlan.MIN60.sku), PlayStore.getLaunchedSkus())
        val verify = server.received().single { it.get("path").asString == "verifyInAppPurchase" }
        assertTrue(verify.getAsJsonObject("args").get("purchaseData").asString.contains(ProductPlan.MIN60.sku))
        // An empty inapp list means the purchase was consumed, while the subscription in
        // PlayPurchaseTest stays owned and acknowledged.
        assertTrue(PlayStore.getOwned("inapp").isEmpty())
    }
}
