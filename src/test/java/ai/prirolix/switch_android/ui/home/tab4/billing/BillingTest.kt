/*
 * Tests the Play product list with PlayStore stocked with subscriptions in setUp and reset in
 * tearDown. The test reads the products from the view model, checks that both plans are offered
 * with a subscribe button each, and taps the first. It then expects one SKU to have been launched,
 * nothing owned, no purchase on the view model, the screen still open and no verify request on the
 * server.
 */
package ai.prirolix.switch_android.ui.home.tab4.billing

import app.model2.ProductPlan
import com.android.billingclient.api.PlayStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import testing.stopApp
import testing.tap
import testing.picture
import testing.playListRows

// The Play product list shows what Play sells; a purchase the user cancels in Play buys nothing.
@RunWith(RobolectricTestRunner::class)
class BillingTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
        playSellsSubscriptions()
    }

    @After
    fun tearDown() {
        stopApp(server)
        // PlayStore is used through static calls, so its products, launches and owned items
        // outlive the test unless reset.
        PlayStore.reset()
    }

    @Test
    fun aCancelledPurchaseLeavesTheUserUnpaid() {
        val billing = Robolectric.buildActivity(InAppBillingActivity::class.java).setup().get()
        idleDue()
        // The list holds a header and a footer entry around the products
        val shown = billing.viewModel.products.value.orEmpty().let { it.subList(1, it.size - 1) }
        // Both sides are sorted, so the order in which Play returns the products does not matter.
        assertEquals(listOf(ProductPlan.YEAR_FREE, ProductPlan.MONTH_FREE).map { it.sku }.sorted(),
            shown.map { it.inAppPurchaseProduct.sku }.sorted())
        val buttons = playListRows(billing).mapNotNull { it.subscribeButton }
        assertEquals(2, buttons.size)
        picture(billing.window.decorView, "play-list")
        tap(buttons.first(), 0)
        idleDue()
        assertEquals(1, PlayStore.getLaunchedSkus().size)
        assertTrue(PlayStore.getOwned("subs").isEmpty())
        assertNull(billing.viewModel.purchase)
        assertFalse(billing.isFinishing)
        // No path starting with verify, which rules out both verifySubscription and
        // verifyInAppPurchase used in the paid Play tests.
        assertFalse(server.received().any { it.get("path").asString.startsWith("verify") })
    }
}
