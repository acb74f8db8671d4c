/*
 * Drives the subscription and card screen under Robolectric against the test server that
 * startSignedIn returns, which setUp seeds with a valid card for the demo account. Each test first
 * puts the account in a state by POSTing to the server's API through call, then opens
 * AccountInfoSubscribeActivity with openScreen and taps a layout in its binding. Each tap is
 * followed by polling with until, idling every 100 ms: first until the request reaches
 * server.received(), then until the screen's LiveData changes. The assertions read the account
 * JSON back under the server's lock through account().
 */
package ai.prirolix.switch_android.ui.home.tab4.billing

import app.databinding.AccountInfoSubscribeBinding2
import app.prefs.UserPrefs
import com.google.gson.JsonNull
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
import server.Server
import testing.idleDue
import testing.startSignedIn
import testing.stopApp
import testing.tap
import testing.picture
import testing.until
import java.net.HttpURLConnection
import java.net.URL

// The subscription and card screen: a cancelled plan is subscribed again; a card with no paid plan is deleted.
@RunWith(RobolectricTestRunner::class)
class SubscriptionCardTest {
    /**
     * Set in setUp and handed to stopApp in tearDown; every helper below reads it.
     */
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
        synchronized(server) {
            // The account JSON is changed under the server's monitor, the same lock account()
            // takes; the card is marked valid with an empty failureReason.
            server.account("demo@example.com").add("card", JsonParser.parseString("""{"brand":"VISA","number":"1111","valid":true,"failureReason":""}"""))
        }
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    /**
     * Sends a form-encoded POST to a server path, authorized with the access token the signed-in
     * app keeps in UserPrefs from Koin. The body is written as given, so its values must already
     * be form-encoded.
     */
    private fun call(path: String, body: String) {
        val http = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        http.setRequestProperty("Authorization", "Bearer " + GlobalContext.get().get<UserPrefs>().getAccessToken())
        http.outputStream.use { it.write(body.toByteArray()) }
        // Reading responseCode performs the request; any reply other than 204 fails the test
        // before a screen opens.
        assertEquals(204, http.responseCode)
    }

    private fun account() = synchronized(server) { server.account("demo@example.com") }

    private fun openScreen(): AccountInfoSubscribeActivity {
        val screen = Robolectric.buildActivity(AccountInfoSubscribeActivity::class.java).setup().get()
        // While hideSubtitle is still null the screen has not loaded its data; after it gets any
        // value, a further 200 ms of idleDue follows.
        until(stepMillis = 100, step = ::idleDue) { screen.hideSubtitle.value != null }
        idleDue(200)
        return screen
    }

    @Test
    fun aCancelledPlanIsSubscribedAgain() {
        // The plan is bought and then cancelled through the API so the screen opens on a cancelled
        // plan, in which the account has no nextSubscription.
        call("changePlan", "planId=premium&cycle=monthly")
        call("unsubscribe", "reason=REASON9&detail=x")
        assertTrue(account().get("nextSubscription").isJsonNull)
        val screen = openScreen()
        // false means the subtitle is shown, the cancelled-plan state that the tap below is
        // expected to change.
        assertEquals(false, screen.hideSubtitle.value)
        picture(screen.window.decorView, "subscription-cancelled")
        tap((screen.binding as AccountInfoSubscribeBinding2).unsubscribeLayout, 0)
        // The tap must send a second changePlan; the first one came from the call at the start of
        // this test.
        until(stepMillis = 100, step = ::idleDue) { server.received().count { it.get("path").asString == "changePlan" } == 2 }
        until(stepMillis = 100, step = ::idleDue) { screen.hideSubtitle.value == true }
        // Subscribing again restores nextSubscription with the same premium plan id, and
        // hideSubtitle turns true.
        assertEquals("premium", account().getAsJsonObject("nextSubscription").get("planId").asString)
        assertEquals(true, screen.hideSubtitle.value)
    }

    @Test
    fun aCardWithNoPaidPlanIsDeleted() {
        val screen = openScreen()
        // No plan was bought in this test, so the account holds only the card seeded in setUp.
        assertEquals(true, screen.hasCardLiveData.value)
        picture(screen.window.decorView, "subscription-card")
        tap((screen.binding as AccountInfoSubscribeBinding2).cardLayout, 0)
        until(stepMillis = 100, step = ::idleDue) { server.received().any { it.get("path").asString == "deleteCreditCard" } }
        until(stepMillis = 100, step = ::idleDue) { screen.hasCardLiveData.value == false }
        // The server keeps the card key with a JSON null rather than removing it, hence the
        // JsonNull type check.
        assertTrue(account().get("card") is JsonNull)
        assertEquals(false, screen.hasCardLiveData.value)
    }
}
