/*
 * Buys a minute pack through plan management with a card already on file. setUp adds a valid VISA
 * card object to the demo account, so the purchase needs no card registration. The test switches
 * to the pager's second tab, finds the pack rows by their binding class, raises the quantity to 2
 * in the product dialog and confirms. It then waits until the server has a purchaseProduct call
 * and checks its product id and quantity, the screen finishing and the completion toast.
 */
package ai.prirolix.switch_android.ui.home.tab4.billing

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.billing.dialog.PaymentProductItemDialog
import app.databinding.PlanManageBinding5
import app.databinding.PlanManageBinding6
import app.databinding.PlanManageTabBinding
import app.databinding.PlanItemBinding2
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.Server
import testing.idleDue
import testing.planPage
import testing.rowBindings
import testing.startSignedIn
import testing.stopApp
import testing.tap
import testing.picture
import testing.until
import testing.views

// With a card on file, a minute pack picked on plan management's second page is bought on the server.
@RunWith(RobolectricTestRunner::class)
class MinutePackTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
        // number holds only the last four digits, as in the card CardRegisterTest finds saved
        // after registration.
        server.account("demo@example.com").add("card", JsonObject().apply {
            addProperty("brand", "VISA"); addProperty("number", "1111"); addProperty("valid", true); addProperty("failureReason", "")
        })
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    @Test
    fun aMinutePackIsBoughtWithTheCardOnFile() {
        val manage = Robolectric.buildActivity(PlanManageActivity::class.java).setup().get()
        idleDue()
        planPage(manage)
        // The second tab shows the minute packs
        val tabs = (manage.binding as PlanManageTabBinding).tabLayout
        // getTabAt(1) is the second tab; !! fails the test if the layout has fewer than two tabs.
        tap(tabs.getTabAt(1)!!.view, 300)
        val pager = (manage.binding as PlanManageTabBinding).viewPager
        // The pager's views are searched for the first whose data binding is a PlanManageBinding5,
        // the minute-pack page; firstNotNullOf throws if no view has it.
        val page = views(pager).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? PlanManageBinding5 }
        picture(page.recyclerView, "minute-packs")
        val packs = page.recyclerView.rowBindings<PlanManageBinding6>()
        // Order is checked as well; plan!! fails if a row has no plan bound.
        assertEquals(listOf("30 minutes", "100 minutes"), packs.map { it.plan!!.name })
        // Row 0 is the 30 minutes pack; the cast fails if its binding is not the item layout that
        // has actionButton.
        tap((packs[0] as app.databinding.PlanManageItemBinding2).actionButton, 0)
        idleDue()

        // Two packs: plus once, then OK
        val dialog = manage.supportFragmentManager.fragments.filterIsInstance<PaymentProductItemDialog>().single()
        val binding = DataBindingUtil.getBinding<PlanItemBinding2>(dialog.requireView())!!
        tap(binding.mboundView5, 0)
        idleDue()
        // One tap on the plus control takes the quantity to 2.
        assertEquals(2, dialog.quantity.value)
        picture(binding.root, "minute-pack-dialog")
        tap(binding.mboundView8, 0)
        // until keeps stepping idleDue at 100 ms until the server has the call; idleDue(500) then
        // lets the response and the finish run.
        until(stepMillis = 100, step = ::idleDue) { server.received().any { it.get("path").asString == "purchaseProduct" } }
        idleDue(500)
        val bought = server.received().single { it.get("path").asString == "purchaseProduct" }.getAsJsonObject("args")
        // single above also proves the two packs went out as one call, carrying quantity 2, not as
        // two purchases.
        assertEquals("minutes-30", bought.get("productId").asString)
        assertEquals(2, bought.get("quantity").asInt)
        assertTrue(manage.isFinishing)
        assertEquals("Payment complete.", ShadowToast.getTextOfLatestToast())
    }
}
