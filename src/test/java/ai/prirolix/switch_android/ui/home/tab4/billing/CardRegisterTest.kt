package ai.prirolix.switch_android.ui.home.tab4.billing

import ai.prirolix.switch_android.ui.common.IamPortCardRegisterActivity
import android.app.Activity
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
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
import testing.openForResult
import testing.pageGoesTo
import testing.planPage
import testing.rowBindings
import testing.startSignedIn
import testing.stopApp
import testing.tap
import testing.until
import java.net.HttpURLConnection
import java.net.URL

// With no card, subscribing opens the card page; filling in its form registers the card, and the plan is bought.
@RunWith(RobolectricTestRunner::class)
class CardRegisterTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    /** What the browser does with the page's form: sends its fields and follows nothing, returning the redirect. */
    private fun submitForm(pageUrl: String, number: String): String {
        val page = URL(pageUrl).readText()
        assertTrue(page, page.contains("<form"))
        val token = Regex("name=\"accessToken\" value=\"([^\"]*)\"").find(page)!!.groupValues[1]
        val action = pageUrl.substringBefore('?') + "?accessToken=$token&brand=VISA&number=$number"
        val http = URL(action).openConnection() as HttpURLConnection
        http.instanceFollowRedirects = false
        assertEquals(302, http.responseCode)
        return http.getHeaderField("Location")
    }

    @Test
    fun noCardOpensCardRegistrationThenThePlanIsBought() {
        val manage = Robolectric.buildActivity(PlanManageActivity::class.java).setup().get()
        idleDue()
        val list: RecyclerView = planPage(manage).planList
        val premium = list.rowBindings<app.databinding.PlanManageBinding>().single { it.nameText.text.toString() == "Premium" }
        tap(premium.manageButton, 0)
        idleDue()
        val dialog = manage.supportFragmentManager.fragments.filterIsInstance<PaymentInfoDialog>().single()
        tap(androidx.databinding.DataBindingUtil.getBinding<app.databinding.PlanDialogBinding>(dialog.requireView())!!.actionButton, 0)
        idleDue()

        // No card on the server: the card page opens
        val (card, toCard) = openForResult(manage, IamPortCardRegisterActivity::class.java, 105)
        idleDue(300)
        val web = (card.binding as app.databinding.CardRegisterWebBinding).webView
        val loaded = shadowOf(web).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith(server.baseUrl() + "v3/my/credit-card/register?accessToken="))

        // The user fills in the form; the page ends on the URL the app reads
        val done = submitForm(loaded, "4111111111111111")
        pageGoesTo(web, Uri.parse(done))
        assertTrue(card.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(card).resultCode)
        val saved = server.account("demo@example.com").getAsJsonObject("card")
        assertEquals("1111", saved.get("number").asString)

        // Back on plan management the pending plan is bought with the new card
        shadowOf(manage).receiveResult(toCard, Activity.RESULT_OK, null)
        until(stepMillis = 100, step = ::idleDue) { server.received().any { it.get("path").asString == "changePlan" } }
        idleDue(300)
        val change = server.received().single { it.get("path").asString == "changePlan" }
        assertEquals("premium", change.getAsJsonObject("args").get("planId").asString)
        assertEquals("premium", server.account("demo@example.com").getAsJsonObject("subscription").get("planId").asString)
        // The first plan bought ends in its result popup
        assertTrue(until(stepMillis = 100, step = ::idleDue) { manage.supportFragmentManager.fragments.any { it is app.events.BasicDialog } })
    }
}
