package ai.prirolix.switch_android.ui.login

import android.app.Activity
import android.content.pm.PackageManager
import android.content.Intent
import android.os.Looper
import app.databinding.LoginBinding
import app.databinding.LoginFragmentBinding
import app.login.listeners.EmailLoginFragment
import app.prefs.PrefKey
import app.prefs.UserPrefs
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.startBackend
import testing.startSignedIn
import testing.stopApp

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

    private fun waitForNextScreen(activity: Activity): Intent? {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun emailLogin(password: String): Pair<LoginActivity, Intent?> {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        (login.binding as LoginBinding).emailLoginText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = login.supportFragmentManager.findFragmentByTag(EmailLoginFragment::class.java.simpleName) as EmailLoginFragment
        val form = sheet.binding as LoginFragmentBinding
        form.emailInput.setText("demo@example.com")
        form.passwordInput.setText(password)
        form.loginButton.performClick()
        return login to waitForNextScreen(login)
    }

    @Test
    fun emailLoginOpensTheMainScreen() {
        val (login, next) = emailLogin("demo1234")
        assertEquals("ai.prirolix.switch_android.ui.MainActivity", next?.component?.className)
        assertTrue(login.isFinishing)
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
        assertEquals("", GlobalContext.get().get<UserPrefs>().getOrDefault(PrefKey.TOKEN, ""))
    }
}
