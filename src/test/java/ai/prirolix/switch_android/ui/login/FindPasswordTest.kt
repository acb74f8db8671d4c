/*
 * Runs password recovery from the e-mail sheet against a server from startBackend. It waits for
 * the confirmation dialog and checks two things on the server: the request it received and the
 * mail it recorded. The find-password screen is built from the intent the login activity started,
 * so its extras come from the sheet's tap.
 */
package ai.prirolix.switch_android.ui.login

import android.content.Intent
import app.databinding.FindPasswordBinding2
import app.databinding.LoginFragmentBinding
import app.login.listeners.ResetPasswordDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.open
import testing.openEmailSheet
import testing.startBackend
import testing.picture
import testing.stopApp
import testing.tap
import testing.type
import testing.until

// "Find password" on the e-mail sheet: the user types the account's e-mail, the server is asked
// to mail a reset link and the screen says so.
@RunWith(RobolectricTestRunner::class)
class FindPasswordTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startBackend()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    @Test
    fun passwordResetSendsItsRequest() {
        val (login, sheet) = openEmailSheet()
        tap((sheet.binding as LoginFragmentBinding).findPasswordText)
        // Taken from the login activity's shadow. The find-password screen is built from it on the
        // next line.
        val next: Intent = shadowOf(login).nextStartedActivity
        val find = open(FindPasswordActivity::class.java, next)
        val form = find.binding as FindPasswordBinding2
        // The account's e-mail is typed into the field the binding names passwordInput. The
        // request's "email" argument below is expected to match it.
        form.passwordInput.type("demo@example.com")
        picture(form.root, "findPassword")
        tap(form.nextButton, 0)
        // until is given a 20 ms step. The block's result, whether the dialog has appeared, is its
        // stop condition.
        var dialog: ResetPasswordDialogFragment? = null
        until(stepMillis = 20) {
            dialog = find.supportFragmentManager.fragments.filterIsInstance<ResetPasswordDialogFragment>().firstOrNull()
            dialog != null
        }
        // Fails the test if until returned without the dialog being found.
        assertTrue(dialog != null)
        picture(dialog!!.requireDialog().window!!.decorView, "resetMailSent")
        // single() fails on none or on more than one findPassword request, so a repeated send is
        // caught.
        val request = server.received().single { it.get("path").asString == "findPassword" }
        assertEquals("demo@example.com", request.getAsJsonObject("args").get("email").asString)
        // The mails array is read while holding the server's monitor. Only a mail of kind
        // "password" for this address counts.
        synchronized(server) {
            assertTrue(server.data().getAsJsonArray("mails").any {
                it.asJsonObject.get("kind").asString == "password" && it.asJsonObject.get("email").asString == "demo@example.com"
            })
        }
    }
}
