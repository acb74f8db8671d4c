package ai.prirolix.switch_android

import ai.prirolix.switch_android.ui.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.Server
import androidx.fragment.app.DialogFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.clickInDialog
import testing.idle
import testing.lastDialogWindow
import testing.nextScreen
import testing.picture
import testing.until
import testing.startSignedIn
import testing.stopApp

// The next start after a login: the splash screen checks the session with the server and opens
// the main screen without the login screen.
@RunWith(RobolectricTestRunner::class)
class AutoLoginTest {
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
    fun afterALoginTheNextStartSkipsTheLoginScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = nextScreen(splash, 10_000)
        assertEquals("ai.prirolix.switch_android.ui.MainActivity", next?.component?.className)
        assertTrue(server.received().any { it.get("path").asString == "fetchProfile" })
    }

    @Test
    fun anOlderVersionAsksForAnUpdate() {
        val version = server.data().getAsJsonObject("version")
        version.addProperty("minVersion", "9.0.0")
        // Asked to update: "Later" goes on to the main screen, with a word on where to update
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        until(10_000) { splash.supportFragmentManager.fragments.any { it is DialogFragment } }
        picture(lastDialogWindow(splash), "update-notice")
        clickInDialog(splash, "Later")
        assertEquals("Update from the store.", ShadowToast.getTextOfLatestToast())
        assertEquals("ai.prirolix.switch_android.ui.MainActivity", nextScreen(splash)?.component?.className)
        // Made to update: the only way on is the store page
        version.addProperty("forceUpdate", true)
        val forced = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        until(10_000) { forced.supportFragmentManager.fragments.any { it is DialogFragment } }
        picture(lastDialogWindow(forced), "update-force")
        clickInDialog(forced, "Update")
        assertEquals("market://details?id=ai.prirolix.switch_android", shadowOf(forced).nextStartedActivity?.dataString)
        idle(3000)
        assertEquals(null, shadowOf(forced).nextStartedActivity)
        // Once the installed version reaches the minimum, the start asks nothing
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "9.0.0"
        val updated = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("ai.prirolix.switch_android.ui.MainActivity", nextScreen(updated, 10_000)?.component?.className)
    }
}
