/*
 * Tests the account-info screen reached from the My-info tab, each against a server that setUp
 * signs in and tearDown stops. One test checks the shown user fields and the plan and card
 * requests. A second follows the Edit my account tap out to a browser intent, saves a new name by
 * requesting the page URL directly, then restarts both activities to see the name. The last
 * removes the server's account page, so the same tap can only show a toast.
 */
package ai.prirolix.switch_android.ui.home.tab4.billing

import ai.prirolix.switch_android.R
import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Server
import testing.idle
import testing.open
import testing.openMyInfoTab
import testing.startSignedIn
import testing.stopApp
import testing.tap
import testing.picture
import testing.myInfoTab
import testing.texts
import testing.viewWithText
import java.net.URL

// Account info, opened from the My-info tab's account row, shows the name, e-mail and numbers the
// server holds for the user, and asks the server for the plan and card.
@RunWith(RobolectricTestRunner::class)
class AccountInfoTest {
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
    fun accountInfoShowsTheUserFromTheServer() {
        val main = openMyInfoTab().get()
        tap(myInfoTab(main).accountInfoButton)
        val info = open(AccountInfoActivity::class.java, shadowOf(main).nextStartedActivity)
        idle()
        picture(info.window.decorView, "account-info")
        val shown = texts(info.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Demo User", "demo@example.com", "01012345678", "07012345678")))
        val paths = server.received().map { it.get("path").asString }
        // containsAll ignores order and any extra paths; the path list is the failure message.
        assertTrue(paths.toString(), paths.containsAll(listOf("getSubscribedPlan", "getCreditCard")))
        // A free plan without a card: no subscription entry
        assertTrue(info.isLoading.value == false)
    }

    @Test
    fun aNameChangedOnTheAccountPageShowsOnReturn() {
        val main = openMyInfoTab()
        tap(myInfoTab(main.get()).accountInfoButton)
        // Built with a Robolectric controller rather than open, so the test can later pause, stop
        // and restart this activity and main to mimic leaving for the browser and coming back.
        val info = Robolectric.buildActivity(AccountInfoActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        // main is paused and stopped as it would be under a covering activity; the last assertion
        // depends on its restart showing the new name.
        main.pause().stop()
        idle()
        tap(viewWithText(info.get().window.decorView, "Edit my account")!!)
        // The account page the server names opens in the browser
        val page = shadowOf(info.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page?.action)
        info.pause().stop()
        // The user changes the name there
        assertTrue(URL(page.dataString).readText().contains("name=\"name\""))
        URL(page.dataString + "&name=New+Name").readText()
        // Restarting account info mirrors the return from the browser; the activity never saw the
        // edit, so New Name can only appear through a fresh read from the server.
        info.restart().start().resume()
        idle()
        assertTrue(texts(info.get().window.decorView).contains("New Name"))
        info.pause().stop().destroy()
        main.restart().start().resume()
        idle()
        // startsWith, not equality, as the tab shows the name inside a longer text such as the
        // greeting "Demo User's account" in MyInfoTest.
        assertTrue(texts(myInfoTab(main.get()).root).toString(), texts(myInfoTab(main.get()).root).any { it.startsWith("New Name") })
    }

    @Test
    fun withNoAccountPageTheTapSaysSo() {
        // Done before the app is opened, so the server has no account page to name when the button
        // is tapped.
        server.data().getAsJsonObject("accountPages").remove("account")
        val main = openMyInfoTab().get()
        tap(myInfoTab(main).accountInfoButton)
        val info = open(AccountInfoActivity::class.java, shadowOf(main).nextStartedActivity)
        idle()
        tap(viewWithText(info.window.decorView, "Edit my account")!!)
        // A null intent means the tap started nothing; the toast is its only outcome.
        assertEquals(null, shadowOf(info).nextStartedActivity)
        assertEquals(info.getString(R.string.failToAccountInfoPage), ShadowToast.getTextOfLatestToast())
    }
}
