/*
 * Walks the whole unsubscribe path from the My-info tab: account info, the subscription and card
 * screen, the confirm screen and the reason screen. Each of these activities is built by hand from
 * the intent the previous one started. setUp seeds a card and buys a monthly premium plan over
 * HTTP, and the test reads that plan's endAt before opening any screen. After the reason is
 * submitted, the test checks the recorded unsubscribe request, the cleared nextSubscription, the
 * popup text and the result code. It then feeds RESULT_OK back to the subscription screen and
 * checks that its footer shows the end day.
 */
package ai.prirolix.switch_android.ui.home.tab4.billing

import android.app.Activity
import app.events.BasicDialog
import app.model2.WithdrawalReason
import app.prefs.UserPrefs
import com.google.gson.JsonParser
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
import testing.idleDue
import testing.open
import testing.openMyInfoTab
import testing.startSignedIn
import testing.stopApp
import testing.tap
import testing.picture
import testing.myInfoTab
import testing.row
import testing.type
import testing.until
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

// Unsubscribing with a reason ends the renewal on the server, and the end date of the plan shows.
@RunWith(RobolectricTestRunner::class)
class UnsubscribeTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
        // The user holds a card and a monthly Premium plan, bought through the server's API
        synchronized(server) {
            server.account("demo@example.com").add("card", JsonParser.parseString("""{"brand":"VISA","number":"1111","valid":true,"failureReason":""}"""))
        }
        // A form POST authorized with the token held in UserPrefs; a 204 reply is required before
        // the test runs.
        val http = URL(server.baseUrl() + "changePlan").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        http.setRequestProperty("Authorization", "Bearer " + GlobalContext.get().get<UserPrefs>().getAccessToken())
        http.outputStream.use { it.write("planId=premium&cycle=monthly".toByteArray()) }
        assertEquals(204, http.responseCode)
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    @Test
    fun unsubscribingWithAReasonEndsTheSubscription() {
        // endAt is captured before unsubscribing, so that both the popup and the footer can be
        // checked against it later.
        val endAt = synchronized(server) { server.account("demo@example.com").getAsJsonObject("subscription").get("endAt").asString }
        // My-info tab → account info → subscription and card
        val main = openMyInfoTab(::idleDue).get()
        tap(myInfoTab(main).accountInfoButton, 0)
        val info = open(AccountInfoActivity::class.java, shadowOf(main).nextStartedActivity)
        // isLoading turning non-null marks the account info screen's first load; 200 ms more
        // idling follows.
        until(stepMillis = 100, step = ::idleDue) { info.isLoading.value != null }
        idleDue(200)
        // A paid plan shows the entry to the subscription and card screen
        val manage = (info.binding as app.databinding.AccountInfoBinding2).mboundView4
        assertEquals(android.view.View.VISIBLE, manage.visibility)
        tap(manage, 0)
        // Robolectric records started activities without launching them, so each next screen is
        // built from the recorded intent.
        val toAccount = shadowOf(info).nextStartedActivity
        val account = Robolectric.buildActivity(AccountInfoSubscribeActivity::class.java, toAccount).setup().get()
        until(stepMillis = 100, step = ::idleDue) { account.hideSubtitle.value != null }
        idleDue(200)
        val accountBinding = account.binding as app.databinding.AccountInfoSubscribeBinding2
        picture(account.window.decorView, "subscription")
        tap(accountBinding.unsubscribeLayout, 0)
        // The subscription screen starts the confirm screen for a result with request code 104;
        // the same intent is handed back through receiveResult near the end.
        val toConfirm = shadowOf(account).nextStartedActivityForResult
        assertEquals(104, toConfirm.requestCode)

        val confirm = Robolectric.buildActivity(UnsubscribeConfirmActivity::class.java, toConfirm.intent).setup().get()
        idleDue()
        picture(confirm.window.decorView, "unsubscribe-confirm")
        // Tapping the confirm screen's title view starts the reason screen, also for a result.
        tap((confirm.binding as app.databinding.UnsubscribeConfirmBinding2).titleView, 0)
        val toReason = shadowOf(confirm).nextStartedActivityForResult
        assertEquals(UnsubscribeReasonActivity::class.java.name, toReason.intent.component?.className)

        val reason = Robolectric.buildActivity(UnsubscribeReasonActivity::class.java, toReason.intent).setup().get()
        idleDue()
        val list = (reason.binding as app.databinding.UnsubscribeReasonBinding3).reasonList
        // A lambda rather than a value: the row binding for REASON9's text is looked up afresh on
        // each call, so the second use sees the row as it is after the first tap.
        val otherRow = { androidx.databinding.DataBindingUtil.getBinding<app.databinding.UnsubscribeReasonBinding2>(row(list, reason.getString(WithdrawalReason.REASON9.textRes)))!! }
        // The row is selected before anything is typed into its reasonInput.
        tap(otherRow().mboundView1, 0)
        idleDue(200)
        otherRow().reasonInput.type("Moving abroad")
        picture(list, "unsubscribe-reason")
        tap((reason.binding as app.databinding.UnsubscribeReasonBinding4).submitButton, 0)
        // A BasicDialog among the reason screen's fragments marks that the submit has finished.
        until(stepMillis = 100, step = ::idleDue) { reason.supportFragmentManager.fragments.any { it is BasicDialog } }

        // single fails the test unless unsubscribe was sent exactly once; its args carry the typed
        // detail.
        val sent = server.received().single { it.get("path").asString == "unsubscribe" }.getAsJsonObject("args")
        assertEquals("Moving abroad", sent.get("detail").asString)
        assertTrue(synchronized(server) { server.account("demo@example.com").get("nextSubscription").isJsonNull })

        // The final popup names the plan and the day it ends
        val popup = reason.supportFragmentManager.fragments.filterIsInstance<BasicDialog>().single()
        // Parses endAt as a UTC timestamp with milliseconds; the app's own DateFormats then render
        // it, so the expected text matches what the screens print.
        val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val shown = app.textutil.DateFormats.dateTimeSecFormat.format(utc.parse(endAt)!!)
        // The message argument prints the popup text if either the end time or the plan name is
        // missing.
        assertTrue(popup.content.value, popup.content.value!!.contains(shown) && popup.content.value!!.contains("Premium"))
        // RESULT_OK is the code then passed to the subscription screen below.
        assertEquals(Activity.RESULT_OK, shadowOf(reason).resultCode)

        // Back on the account screen the plan shows its end date and no next payment
        shadowOf(account).receiveResult(toConfirm.intent, Activity.RESULT_OK, null)
        // hideSubtitle turning false marks the reload after the result; the footer must then hold
        // the end day in dateFormat.
        until(stepMillis = 100, step = ::idleDue) { account.hideSubtitle.value == false }
        idleDue(200)
        val day = app.textutil.DateFormats.dateFormat.format(utc.parse(endAt)!!)
        assertTrue(accountBinding.footerText.text.toString(), accountBinding.footerText.text.toString().contains(day))
    }
}
