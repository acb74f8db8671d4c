/*
 * Signs nothing in: the server comes from startBackend and is stopped in tearDown. The login
 * button's state is read from its text colour, compared with two colour resources resolved from
 * the login activity. "Nothing was sent" is proven from the server's log of received requests, not
 * from the UI.
 */
package ai.prirolix.switch_android.ui.login

import ai.prirolix.switch_android.R
import android.os.Looper
import androidx.core.content.ContextCompat
import app.databinding.LoginFragmentBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.openEmailSheet
import testing.startBackend
import testing.stopApp
import testing.tap
import testing.type

// The e-mail sheet checks what is typed: with a malformed e-mail the login button stays greyed
// out and a click sends nothing; a well-formed one lights it up.
@RunWith(RobolectricTestRunner::class)
class EmailCheckTest {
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
    fun aMalformedEmailKeepsTheLoginButtonOff() {
        val (login, sheet) = openEmailSheet()
        val form = sheet.binding as LoginFragmentBinding
        // Colour 700 marks the button as off and 100 marks it as on. The test reads the colour,
        // not isEnabled.
        val off = ContextCompat.getColor(login, R.color.grayscale_sg_1_700)
        val on = ContextCompat.getColor(login, R.color.grayscale_sg_1_100)

        form.emailInput.type("demo.example.com")
        form.passwordInput.type("demo1234")
        // Runs work posted to the main looper, such as text-change handling, before the colour is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(off, form.loginButton.currentTextColor)
        tap(form.loginButton, 500)
        // Three checks for "nothing happened": no request with path "login", no activity started,
        // and the sheet still attached.
        assertFalse(server.received().any { it.get("path").asString == "login" })
        assertNull(shadowOf(login).nextStartedActivity)
        assertTrue(sheet.isAdded)

        // Emptied first, so the field holds only the well-formed address.
        form.emailInput.setText("")
        form.emailInput.type("demo@example.com")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(on, form.loginButton.currentTextColor)
    }
}
