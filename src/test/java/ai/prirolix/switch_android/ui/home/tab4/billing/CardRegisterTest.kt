package ai.prirolix.switch_android.ui.home.tab4.billing

import ai.prirolix.switch_android.ui.common.IamPortCardRegisterActivity
import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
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
import testing.startSignedIn
import testing.stopApp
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

    private fun idle(millis: Long = 1000) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun views(v: android.view.View): List<android.view.View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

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
        idle()
        val page = (manage.binding as app.databinding.PlanManageTabBinding).viewPager
        page.measure(0, 0); page.layout(0, 0, 1080, 5000)
        idle(300)
        val pageOne = views(page).firstNotNullOf { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as? app.databinding.PlanManageBinding3 }
        val list: RecyclerView = pageOne.planList
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        idle(200)
        val premium = (0 until list.childCount).mapNotNull { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list.getChildAt(it)) as? app.databinding.PlanManageBinding }
            .single { it.nameText.text.toString() == "Premium" }
        premium.manageButton.performClick()
        idle()
        val dialog = manage.supportFragmentManager.fragments.filterIsInstance<PaymentInfoDialog>().single()
        androidx.databinding.DataBindingUtil.getBinding<app.databinding.PlanDialogBinding>(dialog.requireView())!!.actionButton.performClick()
        idle()

        // No card on the server: the card page opens
        val next = shadowOf(manage).nextStartedActivityForResult
        assertEquals(IamPortCardRegisterActivity::class.java.name, next.intent.component?.className)
        assertEquals(105, next.requestCode)
        val card = Robolectric.buildActivity(IamPortCardRegisterActivity::class.java, next.intent).setup().get()
        idle(300)
        val web = (card.binding as app.databinding.CardRegisterWebBinding).webView
        val loaded = shadowOf(web).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith(server.baseUrl() + "v3/my/credit-card/register?accessToken="))

        // The user fills in the form; the page ends on the URL the app reads
        val done = submitForm(loaded, "4111111111111111")
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(done)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request)
        assertTrue(card.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(card).resultCode)
        val saved = server.account("demo@example.com").getAsJsonObject("card")
        assertEquals("1111", saved.get("number").asString)

        // Back on plan management the pending plan is bought with the new card
        shadowOf(manage).receiveResult(next.intent, Activity.RESULT_OK, null)
        idle(2500)
        val change = server.received().single { it.get("path").asString == "changePlan" }
        assertEquals("premium", change.getAsJsonObject("args").get("planId").asString)
        assertEquals("premium", server.account("demo@example.com").getAsJsonObject("subscription").get("planId").asString)
    }
}
