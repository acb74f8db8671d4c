/*
 * Checks the tutorial screen that opens from the My-info tab, in Robolectric against a signed-in
 * test server. The server from setUp is the one tearDown stops, so each test gets its own server.
 * The test finds the single Tab4Fragment and taps its tutorial button. It builds TutorialActivity
 * from the intent that tap queued, then checks the pager's button label and back-button visibility
 * while paging forward, back and past the last page.
 */
package ai.prirolix.switch_android.ui.home

import ai.prirolix.switch_android.R
import android.view.View
import app.databinding.Tab4FragmentBinding2
import app.databinding.TutorialBinding2
import home.fragments.Tab4Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.idle
import testing.open
import testing.openMyInfoTab
import testing.startSignedIn
import testing.picture
import testing.stopApp
import testing.tap

// The My-info tab's tutorial row opens the tutorial: "next" pages through it, "back" returns, and
// "next" on the last page closes it (no close prompt when opened from the tab).
@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    /**
     * Set in setUp before each test and passed to stopApp in tearDown, so it must stay lateinit
     * rather than be built at declaration.
     */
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
    fun theTutorialPagesAndCloses() {
        val main = openMyInfoTab().get()
        val tab4 = main.supportFragmentManager.fragments.filterIsInstance<Tab4Fragment>().single()
        // The tap only queues an activity start, so no wait follows it; the intent is read back
        // from the main activity's shadow on the next line.
        tap((tab4.binding as Tab4FragmentBinding2).tutorialButton, 0)
        val tutorial = open(TutorialActivity::class.java, shadowOf(main).nextStartedActivity)
        idle(300)
        picture(tutorial.window.decorView, "tutorial")
        val binding = tutorial.binding as TutorialBinding2
        // With exactly two pages, index 1 is the last one, and that is where the next button's
        // label switches from nextWithEmoji to successWithEmoji.
        assertEquals(2, binding.viewPager.adapter!!.itemCount)
        assertEquals(0, binding.viewPager.currentItem)
        assertEquals(tutorial.getString(R.string.nextWithEmoji), binding.nextButton.text.toString())
        assertEquals(View.GONE, binding.previousButton.visibility)

        tap(binding.nextButton, 300)
        assertEquals(1, binding.viewPager.currentItem)
        assertEquals(tutorial.getString(R.string.successWithEmoji), binding.nextButton.text.toString())
        assertEquals(View.VISIBLE, binding.previousButton.visibility)

        tap(binding.previousButton, 300)
        assertEquals(0, binding.viewPager.currentItem)
        // Trace: from page 0 the first next moves to page 1, and the second next, on the last
        // page, finishes the activity.
        tap(binding.nextButton, 300)
        tap(binding.nextButton, 300)
        assertTrue(tutorial.isFinishing)
    }
}
