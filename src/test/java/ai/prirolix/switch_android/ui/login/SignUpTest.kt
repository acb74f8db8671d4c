package ai.prirolix.switch_android.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.nextScreen
import testing.open
import testing.startBackend
import testing.stopApp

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

    private fun next(activity: Activity): Intent =
        nextScreen(activity, 10_000) ?: throw AssertionError("no next screen after ${activity.javaClass.simpleName}")

    @Test
    fun aNewUserSignsUpByEmailAndReachesTheMainScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        (login.binding as LoginBinding).signUpStartButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val terms = login.supportFragmentManager.fragments.filterIsInstance<TermsAgreementFragment>().single()
        val sheet = terms.binding as FragmentBottomAgreementTermsBinding
        sheet.mainCheckBox.performClick()
        sheet.termsButton.performClick()

        val email = open(InputEmailActivity::class.java, next(login))
        val emailForm = email.binding as InputEmailBindingImpl
        emailForm.editText.setText("new@example.com")
        emailForm.nextButton.performClick()

        val verify = open(VerificationEmailActivity::class.java, next(email))
        (verify.binding as VerificationEmailBinding2).mboundView6.performClick()

        val password = open(InputPasswordActivity::class.java, next(verify))
        val passwordForm = password.binding as JoinPasswordBinding
        passwordForm.mboundView3.setText("secret123")
        passwordForm.mboundView4.setText("secret123")
        passwordForm.mboundView5.performClick()

        assertEquals("ai.prirolix.switch_android.ui.MainActivity", next(password).component?.className)
        assertTrue(password.isFinishing)
        val signUp = server.received().single { it.get("path").asString == "signUp" }.getAsJsonObject("args")
        assertEquals("new@example.com", signUp.get("email").asString)
        assertTrue(server.account("new@example.com") != null)
        synchronized(server) {
            assertTrue(server.data().getAsJsonArray("mails").any {
                it.asJsonObject.get("kind").asString == "verify" && it.asJsonObject.get("email").asString == "new@example.com"
            })
        }
        assertTrue(server.received().any { it.get("path").asString == "login" })
    }
}
