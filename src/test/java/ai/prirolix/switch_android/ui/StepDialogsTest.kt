/*
 * Signs in seeded users whose account state leads MainActivity to a step dialog, then follows that
 * dialog to the next screen. stepDialog picks the added BasicDialog whose title is not the welcome
 * title, saves a picture of it and returns its AlertDialogBinding2. pickNumber taps the (415)
 * California row in the AreaCodeFragment list and checks the number in the ConfirmCancelDialog,
 * then confirms it. Each test ends by reading the next started activity and the extra that carries
 * the picked number.
 */
package ai.prirolix.switch_android.ui

import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingActivity
import ai.prirolix.switch_android.ui.number.SelectCountryCompleteActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AlertDialogBinding2
import app.databinding.ConfirmDialogBinding
import app.events.BasicDialog
import app.events.ConfirmCancelDialog
import app.ui.number.AreaCodeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.idle
import testing.startSignedIn
import testing.picture
import testing.row
import testing.stopApp
import testing.tap

// The dialog the main screen shows by the signed-in user's step (seeded US users at steps 5, 6 and 7).
@RunWith(RobolectricTestRunner::class)
class StepDialogsTest {
    private lateinit var server: Server

    @After
    fun tearDown() {
        stopApp(server)
    }

    /**
     * server is assigned here rather than in a Before method, so every test must call startAs, or
     * tearDown fails on the uninitialised lateinit field.
     */
    private fun startAs(email: String): MainActivity {
        server = startSignedIn(email)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    /**
     * single() needs exactly one added BasicDialog other than the welcome one, which is excluded
     * by comparing titles.
     */
    private fun stepDialog(main: MainActivity) = main.supportFragmentManager.fragments
        .filterIsInstance<BasicDialog>().single { it.isAdded && it.title.value != main.getString(ai.prirolix.switch_android.R.string.welcomeSwitchTitle) }
        .also { picture(it.dialog!!.window!!.decorView, "stepDialog") }
        .binding as AlertDialogBinding2

    // Picks area code 415 in the open picker and confirms the number the lookup found
    private fun pickNumber(main: MainActivity) {
        // The picker must already be open, either shown with the step dialog or opened by tapping
        // that dialog's confirm button first.
        val picker = main.supportFragmentManager.fragments.filterIsInstance<AreaCodeFragment>().single()
        val list = picker.requireView().findViewById<RecyclerView>(ai.prirolix.switch_android.R.id.rv)!!
        picture(list, "areaCodePicker")
        tap(row(list, "(415) California"))
        val confirm = main.supportFragmentManager.fragments.filterIsInstance<ConfirmCancelDialog>().single()
        picture(confirm.dialog!!.window!!.decorView, "numberConfirm")
        // The confirm text must be the number the lookup gave, (415) 555-0100; the next activity
        // receives the same value.
        assertEquals("(415) 555-0100", (confirm.binding as ConfirmDialogBinding).textMessage.text.toString())
        tap((confirm.binding as ConfirmDialogBinding).buttonConfirm, 200)
    }

    @Test
    fun aUserWithNoMinutesAndNoUnlimitedPlanIsAskedToRenew() {
        val main = startAs("renew@example.com")
        val dialog = stepDialog(main)
        assertEquals(main.getString(ai.prirolix.switch_android.R.string.renewYourSubscriptionTitle), dialog.titleText.text.toString())
        assertEquals(main.getString(ai.prirolix.switch_android.R.string.renewPlan), dialog.confirmButton.text.toString())
        tap(dialog.confirmButton, 0)
        // For the renew case, tapping the renew button must go straight to InAppBillingActivity.
        assertEquals(InAppBillingActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun aSubscribedUserWithNoNumberPicksOne() {
        val main = startAs("picknumber@example.com")
        pickNumber(main)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SelectCountryCompleteActivity::class.java.name, next.component?.className)
        // A subscribed user's picked number reaches SelectCountryCompleteActivity in the data
        // extra.
        assertEquals("(415) 555-0100", next.getStringExtra("data"))
    }

    @Test
    fun aUserWithNoNumberAndNoSubscriptionSelectsANumberToBuy() {
        val main = startAs("selectnumber@example.com")
        val dialog = stepDialog(main)
        assertEquals(main.getString(ai.prirolix.switch_android.R.string.selectNumber), dialog.confirmButton.text.toString())
        // The select-number button opens the area code picker that pickNumber then works on.
        tap(dialog.confirmButton, 200)
        pickNumber(main)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(InAppBillingActivity::class.java.name, next.component?.className)
        // Without a subscription, the number goes to billing under the number extra, and the
        // server must have received a request whose path starts with 2010-04-01/.
        assertEquals("(415) 555-0100", next.getStringExtra("number"))
        assertTrue(server.received().any { it.get("path").asString.startsWith("2010-04-01/") })
    }
}
