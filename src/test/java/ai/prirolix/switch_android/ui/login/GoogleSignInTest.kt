package ai.prirolix.switch_android.ui.login

import ai.prirolix.switch_android.R
import android.app.Activity
import android.content.Intent
import app.databinding.FragmentBottomAgreementTermsBinding
import app.databinding.LoginBinding
import app.login.listeners.TermsAgreementFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.onesignal.OneSignal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Server
import testing.startBackend
import testing.stopApp
import testing.tap
import testing.until

// Google sign-in from the login screen: the user picks a Google account, Firebase (stand-in) turns
// it into an ID token the server accepts, a new user agrees to the terms and reaches the main screen;
// the push service is given the new user's id and the server keeps the consents.
@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startBackend()
    }

    @After
    fun tearDown() {
        FirebaseAuth.setNextTokenFailure(null)
        stopApp(server)
    }

    // Taps Google sign-in on the login screen and answers the Google account picker with a chosen account
    private fun signInWithGoogle(): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        tap((login.binding as LoginBinding).signInButton)
        val picker = shadowOf(login).nextStartedActivityForResult
        assertEquals(101, picker.requestCode)
        assertEquals(picker.intent.component, shadowOf(login).nextStartedActivity.component)

        // The Google account picker answers with the account the user chose (built with the
        // library's own factory: id, ID token, e-mail, name, ..., expiry in seconds, obfuscated id, scopes)
        val account = GoogleSignInAccount.zaa("g-1001", "google.user@example.com", "google.user@example.com",
            "Google User", null, null, null, Long.MAX_VALUE / 1000, "g-1001", emptySet())
        shadowOf(login).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        return login
    }

    @Test
    fun aGoogleSignInReachesTheMainScreen() {
        val login = signInWithGoogle()
        var terms: TermsAgreementFragment? = null
        until(stepMillis = 20) { terms = login.supportFragmentManager.fragments.filterIsInstance<TermsAgreementFragment>().firstOrNull(); terms != null }
        val sheet = terms!!.binding as FragmentBottomAgreementTermsBinding
        tap(sheet.mainCheckBox)
        tap(sheet.termsButton, 0)

        var next: Intent? = null
        until(stepMillis = 20) { next = shadowOf(login).nextStartedActivity; next != null }
        assertEquals("ai.prirolix.switch_android.ui.MainActivity", next?.component?.className)
        assertTrue(login.isFinishing)
        val logins = server.received().filter { it.get("path").asString == "login" }.map { it.getAsJsonObject("args") }
        assertTrue(logins.isNotEmpty() && logins.all { it.get("idToken").asString == "google.user@example.com" })
        val user = server.account("google.user@example.com").getAsJsonObject("user")
        assertEquals(user.get("userId").asString, OneSignal.getExternalUserId())
        // The consents ticked on the terms sheet (all, marketing too) are kept with the account
        val saved = server.account("google.user@example.com")
        assertTrue(saved.getAsJsonObject("agreements").get("termsOfUse").asBoolean)
        assertTrue(saved.getAsJsonObject("configs").get("MARKETING_INFORMATION").asBoolean)
    }

    @Test
    fun aFailedFirebaseTokenLeavesTheUserOnTheLoginScreen() {
        FirebaseAuth.setNextTokenFailure(FirebaseAuthException("ERROR_NETWORK_REQUEST_FAILED", "A network error has occurred."))
        val login = signInWithGoogle()
        until(stepMillis = 20) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(login.getString(R.string.loginFail), ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        assertTrue(server.received().none { it.get("path").asString == "login" })
    }
}
