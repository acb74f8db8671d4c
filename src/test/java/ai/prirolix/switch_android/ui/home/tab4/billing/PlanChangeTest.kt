/*
 * Walks a card-holding user through plan detail, a first purchase with a coupon, and an upgrade.
 * setUp puts a valid card on the demo account, so neither purchase detours to card registration.
 * planRows reads the row bindings of the first plan-management page, and planOnServer reads the
 * account's current subscription, which each step is checked against. The test expects exactly one
 * changePlan call after the first purchase and two after the upgrade, so its steps must run in
 * this order on one server.
 */
package ai.prirolix.switch_android.ui.home.tab4.billing

import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import app.billing.dialog.PaymentInfoDialog
import app.billing.dialog.PaymentInfoUpgradeDialog
import app.billing.dialog.PlanDetailDialog
import app.databinding.OrderDialogBinding
import app.databinding.PlanDialogBinding
import app.databinding.PlanManageBinding
import com.google.gson.JsonObject
import app.billing.dialog.PlanChangeDialog
import app.events.BasicDialog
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
import testing.planPage
import testing.rowBindings
import testing.startSignedIn
import testing.stopApp
import testing.tap
import testing.picture
import testing.texts
import testing.until

// Plan detail shows the plan's text; with a card on file the payment dialog's coupon price is confirmed
// and the plan changes on the server; a paid user's upgrade dialog changes it again.
@RunWith(RobolectricTestRunner::class)
class PlanChangeTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
        server.account("demo@example.com").add("card", JsonObject().apply {
            addProperty("brand", "VISA"); addProperty("number", "1111"); addProperty("valid", true); addProperty("failureReason", "")
        })
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    /**
     * The row binding type comes from the declared return type of the function.
     */
    private fun planRows(manage: PlanManageActivity): List<PlanManageBinding> {
        return planPage(manage).planList.rowBindings()
    }

    /**
     * Re-evaluated on every call, so each check reads the account after the latest changePlan.
     */
    private fun planOnServer() = server.account("demo@example.com").getAsJsonObject("subscription")

    @Test
    fun aCouponPriceIsConfirmedThenAnUpgradeChangesThePlan() {
        val manage = Robolectric.buildActivity(PlanManageActivity::class.java).setup().get()
        idleDue()
        val premium = planRows(manage).single { it.nameText.text.toString() == "Premium" }

        // Plan detail
        tap(premium.cancelText, 0)
        idleDue()
        val detail = manage.supportFragmentManager.fragments.filterIsInstance<PlanDetailDialog>().single()
        assertTrue(texts(detail.requireView()).toString(), texts(detail.requireView()).contains("600 minutes a month"))
        // Dismissed and idled before the next tap, so the detail dialog is gone before the payment
        // dialog opens.
        detail.dismiss()
        idleDue()

        // Payment dialog with the 10 % coupon, then confirm
        tap(premium.manageButton, 0)
        idleDue()
        val pay = manage.supportFragmentManager.fragments.filterIsInstance<PaymentInfoDialog>().single()
        val payView = DataBindingUtil.getBinding<PlanDialogBinding>(pay.requireView())!!
        val spinner = pay.requireView().findViewById<Spinner>(ai.prirolix.switch_android.R.id.spinner)!!
        // Selection waits until the spinner is enabled; index 1 is the entry after position 0,
        // here the 10 % coupon.
        until(stepMillis = 100, step = ::idleDue) { spinner.isEnabled }
        spinner.setSelection(1)
        idleDue()
        // 9,900 - 990 = 8,910, the same price PlanManageTest expects for this coupon.
        assertTrue(payView.finalPriceText.text.toString(), payView.finalPriceText.text.contains("8,910"))
        tap(payView.actionButton, 0)
        until(stepMillis = 100, step = ::idleDue) { server.received().any { it.get("path").asString == "changePlan" } }
        idleDue(500)
        val change = server.received().single { it.get("path").asString == "changePlan" }.getAsJsonObject("args")
        // WELCOME10 is the code the chosen spinner entry sends with changePlan.
        assertEquals("WELCOME10", change.get("couponCode").asString)
        assertEquals("premium", planOnServer().get("planId").asString)
        // The first plan bought ends in its result popup, the loading dialog gone
        val done = until(stepMillis = 100, step = ::idleDue) { manage.supportFragmentManager.fragments.any { it is BasicDialog } }
        // single also asserts that only one BasicDialog is open.
        val popup = manage.supportFragmentManager.fragments.filterIsInstance<BasicDialog>().single()
        picture(popup.dialog!!.window!!.decorView, "first-plan-result")
        assertTrue(done && popup.message.value!!.contains("Premium"))
        // != true accepts both no dialog held and one that is not showing.
        assertTrue(ui.DialogHolder.dialog?.isShowing != true)

        // Now on Premium: Unlimited goes through the upgrade dialog
        val again = Robolectric.buildActivity(PlanManageActivity::class.java).setup().get()
        idleDue()
        val unlimited = planRows(again).first { it.nameText.text.toString() == "Unlimited" }
        tap(unlimited.manageButton, 0)
        idleDue()
        // The user now pays, so the Unlimited tap is expected to open PaymentInfoUpgradeDialog,
        // not PaymentInfoDialog.
        val upgrade = again.supportFragmentManager.fragments.filterIsInstance<PaymentInfoUpgradeDialog>().single()
        val upView = DataBindingUtil.getBinding<OrderDialogBinding>(upgrade.requireView())!!
        assertTrue(texts(upgrade.requireView()).toString(), texts(upgrade.requireView()).any { it.contains("Unlimited") })
        picture(upgrade.requireView(), "upgrade")
        tap(upView.confirmButton, 0)
        // The first changePlan stays in received(), so the wait is for a count of 2, not for any
        // call.
        until(stepMillis = 100, step = ::idleDue) { server.received().count { it.get("path").asString == "changePlan" } == 2 }
        idleDue(500)
        assertEquals("unlimited", planOnServer().get("planId").asString)
        // An upgrade ends in the plan-change dialog
        assertTrue(until(stepMillis = 100, step = ::idleDue) { again.supportFragmentManager.fragments.any { it is PlanChangeDialog } })
        picture(again.supportFragmentManager.fragments.filterIsInstance<PlanChangeDialog>().single().requireView(), "upgrade-result")
    }
}
