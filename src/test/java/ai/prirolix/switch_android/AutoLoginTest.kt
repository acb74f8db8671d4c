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
import server.Server
import testing.nextScreen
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
}
