/*
 * Walks the sign-up chain one activity at a time. Each screen is built from the intent its
 * predecessor started, fetched with next(), so a step that opens nothing fails there with that
 * screen's name. After the last step, the test checks the server side: exactly one signUp request,
 * a stored account, a verification mail record and a login request.
 */
package ai.prirolix.switch_android.ui.login

import android.app.Activity
import android.content.Intent
import app.databinding.FragmentBottomAgreementTermsBinding
import app.databinding.InputEmailBindingImpl
import app.databinding.JoinPasswordBinding
import app.databinding.LoginBinding
import app.databinding.VerificationEmailBinding2
import app.login.listeners.TermsAgreementFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.Server
import testing.idle
import testing.nextScreen
import testing.picture
import testing.open
import testing.startBackend
import testing.stopApp
import testing.tap
import testing.type

// Sign-up by e-mail from the login screen: terms sheet, e-mail, the verification mail, a password,
// then the new account is signed in and the main screen opens.
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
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
     * Waits up to 10 000 for the started intent. Unlike nextScreen, a missing screen throws an
     * AssertionError naming the activity that opened nothing.
     */
    private fun next(activity: Activity): Intent =
        nextScreen(activity, 10_000) ?: throw AssertionError("no next screen after ${activity.javaClass.simpleName}")

    @Test
    fun aNewUserSignsUpByEmailAndReachesTheMainScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Lets the login screen settle before the picture is taken.
        idle(2000)
        picture(login.window.decorView, "login")
        tap((login.binding as LoginBinding).signUpStartButton)
        // single() fails if the sign-up button attaches no terms sheet or more than one.
        val terms = login.supportFragmentManager.fragments.filterIsInstance<TermsAgreementFragment>().single()
        val sheet = terms.binding as FragmentBottomAgreementTermsBinding
        picture(sheet.root, "terms")
        // Ticks mainCheckBox before pressing termsButton.
        tap(sheet.mainCheckBox)
        tap(sheet.termsButton, 0)

        val email = open(InputEmailActivity::class.java, next(login))
        val emailForm = email.binding as InputEmailBindingImpl
        emailForm.editText.type("new@example.com")
        picture(emailForm.root, "inputEmail")
        tap(emailForm.nextButton, 0)

        val verify = open(VerificationEmailActivity::class.java, next(email))
        picture(verify.window.decorView, "verifyEmail")
        // mboundView6 is the verification screen's control that leads on to the password screen.
        tap((verify.binding as VerificationEmailBinding2).mboundView6, 0)

        val password = open(InputPasswordActivity::class.java, next(verify))
        val passwordForm = password.binding as JoinPasswordBinding
        // The same password is typed into mboundView3 and mboundView4. mboundView5 is then pressed
        // to finish.
        passwordForm.mboundView3.type("secret123")
        passwordForm.mboundView4.type("secret123")
        picture(passwordForm.root, "password")
        tap(passwordForm.mboundView5, 0)

        assertEquals("ai.prirolix.switch_android.ui.MainActivity", next(password).component?.className)
        assertTrue(password.isFinishing)
        // single() also catches a doubled signUp request.
        val signUp = server.received().single { it.get("path").asString == "signUp" }.getAsJsonObject("args")
        assertEquals("new@example.com", signUp.get("email").asString)
        assertTrue(server.account("new@example.com") != null)
        // Mails are read while holding the server's monitor. Only a "verify" record for the new
        // address counts.
        synchronized(server) {
            assertTrue(server.data().getAsJsonArray("mails").any {
                it.asJsonObject.get("kind").asString == "verify" && it.asJsonObject.get("email").asString == "new@example.com"
            })
        }
        // The sign-up ends with a login request, which signs the new account in.
        assertTrue(server.received().any { it.get("path").asString == "login" })
    }
}
