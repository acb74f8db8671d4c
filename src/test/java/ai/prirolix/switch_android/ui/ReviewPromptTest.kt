package ai.prirolix.switch_android.ui

import ai.prirolix.switch_android.ui.call.detail.CallDetailActivity
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import app.callbacks.ActivityLifecycleTracker
import com.google.android.play.core.review.ReviewManagerFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.idle
import testing.startSignedIn
import testing.stopApp
import testing.row
import testing.tap

// On a new install, after the user has opened a call's detail three times (not before, not on the app's start),
// the main screen asks Play for the in-app review, once.
@RunWith(RobolectricTestRunner::class)
class ReviewPromptTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        // A new start of the app: no screen of an earlier test counts as shown
        ActivityLifecycleTracker.activityCount = 0
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    @Test
    fun theReviewPromptShowsAfterThreeCallDetails() {
        val before = ReviewManagerFactory.getLaunchedFlows()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val main = screen.get()
        for (time in 1..3) {
            assertEquals(before, ReviewManagerFactory.getLaunchedFlows())
            // The user taps a call in the Recent tab and comes back from its detail
            val list = main.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single().recentList!!
            tap(row(list, "01098765432"), 0)
            var next = shadowOf(main).nextStartedActivity
            for (wait in 1..50) if (next == null) { idle(200); next = shadowOf(main).nextStartedActivity }
            assertEquals(CallDetailActivity::class.java.name, next.component?.className)
            screen.pause()
            val detail = Robolectric.buildActivity(CallDetailActivity::class.java, next).setup()
            idle()
            detail.pause().stop().destroy()
            screen.resume()
            idle(300)
        }
        assertEquals(before + 1, ReviewManagerFactory.getLaunchedFlows())
        // Asked once only
        screen.pause().resume()
        idle(300)
        assertEquals(before + 1, ReviewManagerFactory.getLaunchedFlows())
    }
}
