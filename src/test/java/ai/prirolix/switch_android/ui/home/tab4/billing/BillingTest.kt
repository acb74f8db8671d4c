package ai.prirolix.switch_android.ui.home.tab4.billing

import android.content.pm.PackageManager
import android.os.Looper
import app.data.CallSessionRepository
import app.model2.ProductPlan
import com.android.billingclient.api.PlayStore
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.startBackend
import testing.startSignedIn
import testing.stopApp

// The Play product list shows what Play sells; a purchase the user cancels in Play buys nothing.
@RunWith(RobolectricTestRunner::class)
class BillingTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
        PlayStore.reset()
        PlayStore.addProduct(ProductPlan.YEAR_FREE.sku, "subs", "₩99,000", "Annual")
        PlayStore.addProduct(ProductPlan.MONTH_FREE.sku, "subs", "₩9,900", "Monthly")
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
    fun aCancelledPurchaseLeavesTheUserUnpaid() {
        val billing = Robolectric.buildActivity(InAppBillingActivity::class.java).setup().get()
        idle()
        // The list holds a header and a footer entry around the products
        val shown = billing.viewModel.products.value.orEmpty().let { it.subList(1, it.size - 1) }
        assertEquals(listOf(ProductPlan.YEAR_FREE, ProductPlan.MONTH_FREE).map { it.sku }.sorted(),
            shown.map { it.inAppPurchaseProduct.sku }.sorted())
        val list = (billing.binding as app.databinding.InAppBillingBinding2).recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        idle(200)
        val buttons = (0 until list.childCount).mapNotNull { (androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list.getChildAt(it)) as? app.databinding.SubscribePlanBinding)?.subscribeButton }
        assertEquals(2, buttons.size)
        buttons.first().performClick()
        idle()
        assertEquals(1, PlayStore.getLaunchedSkus().size)
        assertTrue(PlayStore.getOwned("subs").isEmpty())
        assertNull(billing.viewModel.purchase)
        assertFalse(billing.isFinishing)
        assertFalse(server.received().any { it.get("path").asString.startsWith("verify") })
    }
}
