package ai.prirolix.switch_android

import ai.prirolix.switch_android.ui.SplashActivity
import android.content.Intent
import android.os.Looper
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
        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            next = shadowOf(splash).nextStartedActivity
        }
        assertEquals("ai.prirolix.switch_android.ui.MainActivity", next?.component?.className)
        assertTrue(server.received().any { it.get("path").asString == "refresh" })
    }
}
