/*
 * Follows a free user from the My-info tab's plan card to the promotion page and on to plan
 * management. Each activity is built from the intent the previous tap queued. The listed plan
 * names are compared in order, and Premium's manage button opens the payment dialog. Once its
 * coupon spinner is enabled, selecting the second entry must change the dialog's discountAmount
 * and final price text. The server is checked for getPlans and getCoupons requests.
 */
package ai.prirolix.switch_android.ui.home.tab4.billing

import ai.prirolix.switch_android.ui.home.tab4.UsagePlanFragment
import android.os.Looper
import android.widget.Spinner
import app.billing.dialog.PaymentInfoDialog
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
import testing.idleDue
import testing.inShownTab
import testing.open
import testing.openMyInfoTab
import testing.planPage
import testing.rowBindings
import testing.startSignedIn
import testing.stopApp
import testing.tap
import testing.picture
import testing.row
import testing.until

// Plan management lists the server's plans; a rate coupon lowers the shown price by its rate, up to its cap.
@RunWith(RobolectricTestRunner::class)
class PlanManageTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    @Test
    fun plansAreListedAndACouponLowersThePrice() {
        // My-info tab: the plan card's payment link opens the promotion page for a free user
        val main = openMyInfoTab(::idleDue).get()
        val usage = main.inShownTab<UsagePlanFragment>().requireView()
        // mboundView1 of the Tab4 binding is the plan card's payment link; !! fails if the usage
        // view has no data binding.
        tap((androidx.databinding.DataBindingUtil.getBinding<app.databinding.Tab4Binding>(usage)!!).mboundView1)
        // The intent queued by the tap is taken from the main activity's shadow and the promotion
        // activity is started from it.
        val promotion = open(PlanPromotionActivity::class.java, shadowOf(main).nextStartedActivity)
        idleDue()
        picture(promotion.window.decorView, "promotion")
        // Its "all plans" link opens plan management
        tap((promotion.binding as app.databinding.PlanPromotionBinding2).mboundView5, 0)
        val next = shadowOf(promotion).nextStartedActivity
        // Built from next, the intent the promotion page started, so plan management receives
        // whatever extras the link puts in it.
        val manage = Robolectric.buildActivity(PlanManageActivity::class.java, next).setup().get()
        idleDue()
        val pageOne = planPage(manage)
        picture(pageOne.planList, "plans")
        val plans = pageOne.planList.rowBindings<app.databinding.PlanManageBinding>()
        // List equality compares position by position, so the plan order is checked too.
        assertEquals(listOf("Free", "Premium", "Unlimited"), plans.map { it.nameText.text.toString() })
        assertTrue(server.received().any { it.get("path").asString == "getPlans" })

        // Premium costs 9,900; the 10 % coupon takes 990 off
        tap(row(pageOne.planList, "Premium").let { androidx.databinding.DataBindingUtil.getBinding<app.databinding.PlanManageBinding>(it)!! }.manageButton, 0)
        idleDue()
        val dialog = manage.supportFragmentManager.fragments.filterIsInstance<PaymentInfoDialog>().single()
        val binding = androidx.databinding.DataBindingUtil.getBinding<app.databinding.PlanDialogBinding>(dialog.requireView())!!
        val spinner = dialog.requireView().findViewById<Spinner>(ai.prirolix.switch_android.R.id.spinner)!!
        until(stepMillis = 100, step = ::idleDue) { spinner.isEnabled }
        // The result of until is not kept, so the enabled state is asserted again here.
        assertTrue(spinner.isEnabled)
        // Read before the coupon is chosen, to compare with the text after.
        val before = binding.finalPriceText.text.toString()
        spinner.setSelection(1)
        idleDue()
        picture(dialog.requireView(), "payment-info")
        // 10 % of 9,900 = 990; the whole rate applies, so the cap is at least 990.
        assertEquals(990, dialog.discountAmount.value)
        val after = binding.finalPriceText.text.toString()
        // 8,910 = 9,900 - 990; the message shows both texts if either check fails.
        assertTrue("$before -> $after", before.contains("9,900") && after.contains("8,910"))
        assertTrue(server.received().any { it.get("path").asString == "getCoupons" })
    }
}
