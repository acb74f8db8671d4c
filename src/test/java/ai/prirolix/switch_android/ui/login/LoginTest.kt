/*
 * Covers three paths from the login screen against a server from startBackend. Two of them share
 * emailLogin, which types the credentials and returns the login activity with the intent it
 * started, or null. The tests then check the screen that opened, the preferences held in Koin's
 * GlobalContext, and the server's request log. The third path uses learnMoreButton with no sign-in
 * at all.
 */
package ai.prirolix.switch_android.ui.login

import android.content.Intent
import ai.prirolix.switch_android.ui.call.detail.CallDetailActivity
import app.databinding.LoginBinding
import app.databinding.LoginFragmentBinding
import app.prefs.PrefKey
import app.prefs.UserPrefs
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
import testing.idle
import testing.idleDue
import testing.nextScreen
import testing.openEmailSheet
import testing.startBackend
import testing.open
import testing.picture
import testing.rowTexts
import testing.stopApp
import testing.tap
import testing.type

// E-mail login from the login screen's sheet: the server checks the password, the app keeps the
// account for the next start and opens the main screen.
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startBackend()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    /**
     * Returns the login activity paired with the next started screen. nextScreen is given 10 000
     * and ::idleDue, and its null result is passed on unchanged, which the wrong-password test
     * relies on.
     */
    private fun emailLogin(password: String): Pair<LoginActivity, Intent?> {
        val (login, sheet) = openEmailSheet()
        val form = sheet.binding as LoginFragmentBinding
        form.emailInput.type("demo@example.com")
        form.passwordInput.type(password)
        // Captures the filled sheet before the login is sent.
        picture(form.root, "emailSheet")
        tap(form.loginButton, 0)
        return login to nextScreen(login, 10_000, ::idleDue)
    }

    @Test
    fun emailLoginOpensTheMainScreen() {
        val (login, next) = emailLogin("demo1234")
        assertEquals("ai.prirolix.switch_android.ui.MainActivity", next?.component?.className)
        assertTrue(login.isFinishing)
        // UserPrefs comes from the app's Koin container, so it is the instance the app wrote to.
        val prefs = GlobalContext.get().get<UserPrefs>()
        assertTrue(prefs.isAutoLogin)
        assertEquals("demo@example.com", prefs.email)
        assertTrue(server.received().any { it.get("path").asString == "login" })
    }

    @Test
    fun aWrongPasswordStaysOnTheLoginScreen() {
        val (login, next) = emailLogin("wrong")
        assertEquals(null, next)
        assertTrue(!login.isFinishing)
        // Empty is the default. A failed login must leave no TOKEN stored.
        assertEquals("", GlobalContext.get().get<UserPrefs>().getOrDefault(PrefKey.TOKEN, ""))
    }

    @Test
    fun aSignedOutUserSeesTheSampleCall() {
        // Built without any sign-in. The learn-more button must work for a signed-out user.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        tap((login.binding as LoginBinding).learnMoreButton)
        val detail = open(CallDetailActivity::class.java, nextScreen(login)!!)
        // The sample call is loaded through the server ("getCurrent" below). The wait lets its
        // rows reach the list.
        idle(2000)
        picture(detail.window.decorView, "sample-call")
        val bubbles = rowTexts(detail.binding.callList)
        // The list's row texts are the failure message, so a missing bubble shows what was there
        // instead.
        assertTrue(bubbles.toString(), bubbles.contains("Every call you make is turned into text."))
        assertTrue(!detail.isFinishing)
        assertTrue(server.received().any { it.get("path").asString == "getCurrent" })
    }
}
