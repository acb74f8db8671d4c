package ai.prirolix.switch_android.ui.number

import ai.prirolix.switch_android.ui.MainActivity
import ai.prirolix.switch_android.ui.common.IamPortActivity
import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.CallSessionRepository
import app.databinding.ConfirmDialogBinding
import app.databinding.SelectCountryBinding
import app.databinding.SelectCountryBinding3
import app.dialogs.RequestIdentityVerificationFragment
import app.events.ConfirmCancelDialog
import app.ui.number.AreaCodeFragment
import com.google.gson.JsonParser
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.startBackend
import testing.stopApp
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
        val user = server.account("demo@example.com").getAsJsonObject("user")
        user.addProperty("status", "email_verified")
        user.add("number", null)
        user.add("carrier", null)
    }

    private fun signIn() {
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        GlobalContext.get().get<CallSessionRepository>().loadAccount("demo@example.com", "demo1234").blockingFirst()
        RxAndroidPlugins.reset()
    }

    @After
    fun tearDown() {
        stopApp(server)
        // The loading dialog the screens hold
        ui.DialogHolder.dialog = null
    }

    private fun idle(millis: Long = 1000) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    // From the main screen's My-info card to the country list
    private fun openSelectCountry(): SelectCountryActivity {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        (main.binding as app.databinding.MainActivityBinding).fourthTab.performClick()
        idle()
        val card = main.supportFragmentManager.fragments.first { it.isVisible }
            .childFragmentManager.fragments.filterIsInstance<RequestIdentityVerificationFragment>().single()
        (card.binding as app.databinding.MyPageBindingImpl).requestButton.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SelectCountryActivity::class.java.name, next.component?.className)
        val select = Robolectric.buildActivity(SelectCountryActivity::class.java, next).setup().get()
        idle(200)
        return select
    }

    // The row of a country: its check box selects it, its button goes on
    private fun row(select: SelectCountryActivity, iso: String): SelectCountryBinding3 {
        val list: RecyclerView = (select.binding as SelectCountryBinding).recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { androidx.databinding.DataBindingUtil.getBinding<SelectCountryBinding3>(list.getChildAt(it))!! }
            .single { it.country?.isoCode == iso }
    }

    @Test
    fun aKoreanUserChecksTheIdentityAndTheNumberIsRegistered() {
        val select = openSelectCountry()
        row(select, "KR").mboundView4.performClick()
        idle(200)
        row(select, "KR").mboundView8.performClick()
        val next = shadowOf(select).nextStartedActivityForResult
        assertEquals(IamPortActivity::class.java.name, next.intent.component?.className)
        assertEquals(101, next.requestCode)

        val iamPort = Robolectric.buildActivity(IamPortActivity::class.java, next.intent).setup().get()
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
        val request = object : WebResourceRequest {
            override fun getUrl() = done
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request))
        idle()

        val sent = server.received().last { it.get("path").asString == "sendAuth" }
        assertEquals(done.getQueryParameter("imp_uid"), sent.getAsJsonObject("args").get("impUid").asString)
        val user = server.account("demo@example.com").getAsJsonObject("user")
        assertEquals("01055556666", user.get("number").asString)
        assertEquals("mobile_verified", user.get("status").asString)
        assertTrue(iamPort.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(iamPort).resultCode)
        // Back on the country list, which closes with the result
        shadowOf(select).receiveResult(next.intent, Activity.RESULT_OK, null)
        assertTrue(select.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
    }

    @Test
    fun aUsUserPicksANumberOfAnAreaCode() {
        // A US user who subscribed in the store and has no Switch number yet
        val user = server.account("demo@example.com").getAsJsonObject("user")
        user.addProperty("country", "US")
        user.getAsJsonObject("inAppPurchase").addProperty("subscribingNow", true)
        user.add("switchNumber", null)
        signIn()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        (main.binding as app.databinding.MainActivityBinding).fourthTab.performClick()
        idle()
        val card = main.supportFragmentManager.fragments.first { it.isVisible }
            .childFragmentManager.fragments.filterIsInstance<RequestIdentityVerificationFragment>().single()
        (card.binding as app.databinding.MyPageBindingImpl).requestButton.performClick()
        idle(200)
        // The area codes, one row each
        val sheet = card.childFragmentManager.fragments.filterIsInstance<AreaCodeFragment>().single()
        val list = sheet.requireView().findViewById<RecyclerView>(ai.prirolix.switch_android.R.id.rv)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val area = (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text.startsWith("(415)") }
        area.performClick()
        idle()
        val lookup = server.received().last { it.get("path").asString.startsWith("2010-04-01/") }
        assertEquals("415", lookup.getAsJsonObject("args").get("AreaCode").asString)

        // The available number the lookup found, to confirm
        val confirm = card.childFragmentManager.fragments.filterIsInstance<ConfirmCancelDialog>().single()
        val dialog = confirm.binding as ConfirmDialogBinding
        assertEquals("(415) 555-0100", dialog.textMessage.text.toString())
        dialog.buttonConfirm.performClick()
        idle(200)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SelectCountryCompleteActivity::class.java.name, next.component?.className)

        // The next screen registers the number with the server
        Robolectric.buildActivity(SelectCountryCompleteActivity::class.java, next).setup().get()
        idle()
        val sent = server.received().last { it.get("path").asString == "requestVerification" }
        assertEquals("+14155550100", sent.getAsJsonObject("args").get("number").asString)
        assertEquals("+14155550100", server.account("demo@example.com").getAsJsonObject("user").get("switchNumber").asString)
    }
}
