package ai.prirolix.switch_android.ui.login

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.SplashActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoginBinding
import app.databinding.RecyclerBinding2
import app.login.listeners.ServerSelectFragment
import app.prefs.PrefKey
import app.prefs.UserPrefs
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Server
import testing.idle
import testing.startBackend
import testing.picture
import testing.row
import testing.stopApp
import testing.tap

// The server picker on the login screen: the picked server is saved, and the app uses it from the
// next start on (the app closes itself a second after the pick; that second never passes here).
@RunWith(RobolectricTestRunner::class)
class ServerSelectTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startBackend()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    // From the app's start to the login screen
    private fun startToLogin(): LoginActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next = shadowOf(splash).nextStartedActivity
        for (wait in 1..20) if (next == null) { idle(200); next = shadowOf(splash).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(LoginActivity::class.java, next).setup().get().also { idle(200) }
    }

    private fun logo(login: LoginActivity) = shadowOf((login.binding as LoginBinding).logoImage.drawable).createdFromResId

    @Test
    fun thePickedServerIsSavedAndUsedOnTheNextStart() {
        val login = startToLogin()
        assertTrue(logo(login) != R.drawable.image_logo_primary_fit_call_jp)
        val binding = login.binding as LoginBinding
        // The server button opens the picker; the binding keeps it hidden in every build, so no
        // user can tap it: the test clicks it
        binding.environmentButton.performClick()
        idle(200)
        val sheet = login.supportFragmentManager.fragments.filterIsInstance<ServerSelectFragment>().single()
        val list: RecyclerView = (sheet.binding as RecyclerBinding2).recyclerView
        picture(list, "serverPicker")
        // The exit a second after the pick waits on a scheduler that never moves
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        tap(row(list, "REALJP"), 200)
        RxJavaPlugins.setComputationSchedulerHandler(null)
        assertFalse(sheet.isAdded)
        assertEquals("REALJP", binding.environmentButton.text.toString())
        assertEquals("앱을 종료합니다. 재시작하세요.", ShadowToast.getTextOfLatestToast())

        // The next start (a new process: nothing cached) reads the saved server: a Japanese one
        val prefs = GlobalContext.get().get<UserPrefs>()
        prefs.cache.clear()
        assertEquals("REALJP", prefs.getTyped(PrefKey.SERVER_URL, ""))
        val next = startToLogin()
        assertEquals(R.drawable.image_logo_primary_fit_call_jp, logo(next))
        assertEquals("REALJP", (next.binding as LoginBinding).environmentButton.text.toString())
    }
}
