package ai.prirolix.switch_android

import ai.prirolix.switch_android.ui.SplashActivity
import android.os.Looper
import app.data.CallSessionRepository
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import server.Server
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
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
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

// The next start after a login: the splash screen checks the session with the server and opens
// the main screen without the login screen.
@RunWith(RobolectricTestRunner::class)
class AutoLoginTest {
    private val time = TestScheduler()

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { time }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        stopKoin()
    }

    @Test
    fun afterALoginTheNextStartSkipsTheLoginScreen() {
        val server = Server.start(0)
        System.setProperty("switch.apiUrl", server.baseUrl())
        try {
            // Signed in first, on real schedulers, with results taken on this thread
            RxJavaPlugins.setComputationSchedulerHandler(null)
            RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
            GlobalContext.get().get<CallSessionRepository>().loadAccount("demo@example.com", "demo1234").blockingFirst()
            RxAndroidPlugins.reset()
            RxJavaPlugins.setComputationSchedulerHandler { time }

            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            time.advanceTimeBy(500, TimeUnit.MILLISECONDS)
            var next: android.content.Intent? = null
            val deadline = System.currentTimeMillis() + 10_000
            while (next == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
                next = shadowOf(splash).nextStartedActivity
            }
            assertEquals("ai.prirolix.switch_android.ui.MainActivity", next?.component?.className)
            assertTrue(server.received().any { it.get("path").asString == "fetchProfile" })
        } finally {
            server.stop()
        }
    }
}
