/*
 * Checks the first start with no saved account. RxJava's computation scheduler is replaced by a
 * TestScheduler, so timers there wait until the test advances time. After the splash is built,
 * pictured and Koin is confirmed running, time moves 500 ms forward. The main looper is then
 * drained, and the splash must have started LoginActivity and be finishing.
 */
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
import testing.picture
import java.util.concurrent.TimeUnit

// The app's start: MyApplication starts Koin, the splash screen waits, then with no account saved
// the login screen follows.
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val time = TestScheduler()

    @Before
    fun setUp() {
        // Every lookup of the computation scheduler returns this TestScheduler, so delays on it
        // move only through advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler { time }
    }

    @After
    fun tearDown() {
        // Resetting the hooks and stopping Koin keeps the next test from inheriting the
        // TestScheduler or a started Koin context.
        RxJavaPlugins.reset()
        stopKoin()
    }

    @Test
    fun withNoAccountTheSplashScreenOpensLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        picture(splash.window.decorView, "splash")
        assertTrue(GlobalContext.getOrNull() != null)

        time.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        // Work that the timer posts back to the main thread runs only once the main looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(splash).nextStartedActivity
        assertEquals("ai.prirolix.switch_android.ui.login.LoginActivity", next.component?.className)
        assertTrue(splash.isFinishing)
    }
}
