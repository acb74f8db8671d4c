package ai.prirolix.switch_android.ui.number

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.ui.common.IamPortActivity
import android.app.Activity
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConfirmDialogBinding
import app.databinding.SelectCountryBinding
import app.databinding.SelectCountryBinding3
import app.dialogs.RequestIdentityVerificationFragment
import app.events.ConfirmCancelDialog
import app.ui.number.AreaCodeFragment
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.idle
import testing.inShownTab
import testing.open
import testing.openForResult
import testing.openMyInfoTab
import testing.pageGoesTo
import testing.signIn
import testing.startBackend
import testing.stopApp
import testing.tap
import testing.picture
import testing.row
import testing.unverifiedNumber
import java.net.Authenticator
import java.net.URL

// A signed-in user whose number is not verified yet opens verification from the My-info card: in
// Korea the country list leads to the identity check on the IamPort page; a US user picks a new
// number of an area code.
@RunWith(RobolectricTestRunner::class)
class SelectCountryTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startBackend()
        unverifiedNumber(server).add("carrier", null)
    }

    @After
    fun tearDown() {
        stopApp(server)
        // The loading dialog the screens hold
        ui.DialogHolder.dialog = null
    }

    // From the main screen's My-info card to the country list
    private fun openSelectCountry(): SelectCountryActivity {
        signIn()
        val main = openMyInfoTab().get()
        val card = main.inShownTab<RequestIdentityVerificationFragment>()
        picture(card.requireView(), "verify-card")
        tap((card.binding as app.databinding.MyPageBindingImpl).requestButton, 0)
        val select = open(SelectCountryActivity::class.java, shadowOf(main).nextStartedActivity)
        idle(200)
        return select
    }

    // The row of a country (found by its name): its check box selects it, its button goes on
    private fun row(select: SelectCountryActivity, name: String): SelectCountryBinding3 {
        val list: RecyclerView = (select.binding as SelectCountryBinding).recyclerView
        return androidx.databinding.DataBindingUtil.getBinding(row(list, name))!!
    }

    @Test
    fun aKoreanUserChecksTheIdentityAndTheNumberIsRegistered() {
        val select = openSelectCountry()
        tap(row(select, "Korea").mboundView4, 200)
        picture(select.window.decorView, "select-country")
        tap(row(select, "Korea").mboundView8, 0)
        val (iamPort, toIamPort) = openForResult(select, IamPortActivity::class.java, 101)
        idle(200)
        val webView = (iamPort.binding as app.databinding.IamPortBinding).webView
        // The page the WebView opens: the stand-in's identity form, whose script sends the
        // number the user typed (done here as the page would) and then loads the success URL
        val page = shadowOf(webView).lastLoadedUrl
        assertTrue(page, page.startsWith(server.baseUrl() + "v3/my/certification?accessToken="))
        shadowOf(webView).webViewClient.onPageFinished(webView, page)
        assertTrue(URL(page).readText().contains("<input name=\"phone\">"))
        val answer = JsonParser.parseString(URL("$page&carrier=KT&phone=01055556666").readText()).asJsonObject
        // The page's last load goes to the WebView's client
        val done = Uri.parse(answer.get("redirect").asString)
        assertTrue(pageGoesTo(webView, done))
        idle()

        val sent = server.received().last { it.get("path").asString == "sendAuth" }
        assertEquals(done.getQueryParameter("imp_uid"), sent.getAsJsonObject("args").get("impUid").asString)
        val user = server.account("demo@example.com").getAsJsonObject("user")
        assertEquals("01055556666", user.get("number").asString)
        assertEquals("mobile_verified", user.get("status").asString)
        assertTrue(iamPort.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(iamPort).resultCode)
        // Back on the country list, which closes with the result
        shadowOf(select).receiveResult(toIamPort, Activity.RESULT_OK, null)
        assertTrue(select.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
    }

    @Test
    fun aUsUserPicksANumberOfAnAreaCode() {
        // A US user who subscribed in the store and has no number of the app yet
        val user = server.account("demo@example.com").getAsJsonObject("user")
        user.addProperty("country", "US")
        user.getAsJsonObject("inAppPurchase").addProperty("subscribingNow", true)
        user.add("switchNumber", null)
        signIn()

        val main = openMyInfoTab().get()
        val card = main.inShownTab<RequestIdentityVerificationFragment>()
        tap((card.binding as app.databinding.MyPageBindingImpl).requestButton, 200)
        // The area codes, one row each
        val sheet = card.childFragmentManager.fragments.filterIsInstance<AreaCodeFragment>().single()
        val list = sheet.requireView().findViewById<RecyclerView>(ai.prirolix.switch_android.R.id.rv)!!
        val area = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            idle(60)
            (list.findViewHolderForAdapterPosition(position)?.itemView as? TextView)?.takeIf { it.text.startsWith("(415)") }
        }
        picture(list, "area-codes")
        tap(area)
        val lookup = server.received().last { it.get("path").asString.startsWith("2010-04-01/") }
        assertEquals("415", lookup.getAsJsonObject("args").get("AreaCode").asString)
        // The lookup's account goes to its own server only, not to another host that asks
        val api = URL(MyApplication.settings.twilioApiUrl)
        assertNotNull(Authenticator.requestPasswordAuthentication(api.host, null, api.port, api.protocol, "", "basic"))
        assertNull(Authenticator.requestPasswordAuthentication("example.com", null, 443, "https", "", "basic"))

        // The available number the lookup found, to confirm
        val confirm = card.childFragmentManager.fragments.filterIsInstance<ConfirmCancelDialog>().single()
        val dialog = confirm.binding as ConfirmDialogBinding
        assertEquals("(415) 555-0100", dialog.textMessage.text.toString())
        tap(dialog.buttonConfirm, 200)
        val next = shadowOf(main).nextStartedActivity

        // The next screen registers the number with the server
        val done = open(SelectCountryCompleteActivity::class.java, next)
        idle()
        picture(done.window.decorView, "number-done")
        val sent = server.received().last { it.get("path").asString == "requestVerification" }
        assertEquals("+14155550100", sent.getAsJsonObject("args").get("number").asString)
        assertEquals("+14155550100", server.account("demo@example.com").getAsJsonObject("user").get("switchNumber").asString)
    }
}
