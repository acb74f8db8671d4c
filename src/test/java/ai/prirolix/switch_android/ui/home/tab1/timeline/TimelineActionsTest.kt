/*
 * Checks the timeline screen's call button for the caller of 01098765432. A tap dials through the
 * app's outgoing-call service, and a long press copies the number. openTimeline reaches the screen
 * the way a user would: it taps the caller's row in the Recent tab and builds TimelineActivity
 * from the intent that tap queued. setUp signs in first and then sets the SIM number that dialing
 * relies on.
 */
package ai.prirolix.switch_android.ui.home.tab1.timeline

import ai.prirolix.switch_android.ui.MainActivity
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import android.content.ClipboardManager
import android.content.Context
import androidx.databinding.DataBindingUtil
import app.databinding.CallListItemBinding
import app.databinding.TimelineActivityBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Server
import testing.idle
import testing.simHolds
import testing.startSignedIn
import testing.stopApp
import testing.tap
import testing.row

// The timeline's call button calls the contact's number; a long press on it copies the number.
@RunWith(RobolectricTestRunner::class)
class TimelineActionsTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
        // A phone whose SIM holds the signed-in user's number
        simHolds("+821012345678")
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    // Opens the timeline of the caller of 01098765432 from the Recent tab
    private fun openTimeline(): TimelineActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1500)
        val list = main.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single().recentList!!
        val row = row(list, "01098765432")
        // The row's durationText view is the tap target that opens the timeline.
        tap(DataBindingUtil.getBinding<CallListItemBinding>(row)!!.durationText)
        idle(800)
        // The idle inside also lets the timeline's load finish before the screen is returned.
        return Robolectric.buildActivity(TimelineActivity::class.java, shadowOf(main).nextStartedActivity).setup().get().also { idle(1500) }
    }

    @Test
    fun theCallButtonCallsTheContactsNumber() {
        val timeline = openTimeline()
        tap((timeline.binding as TimelineActivityBinding).cvCall)
        idle(1500)
        // A syncCalls request must reach the server before the dial.
        assertTrue(server.received().any { it.get("path").asString == "syncCalls" })
        val dial = shadowOf(timeline.application).nextStartedService
        // Dialing is a started service with action "Voip.CALL_OUTGOING"; on the next line dashes
        // are stripped from the number before comparing.
        assertEquals("Voip.CALL_OUTGOING", dial?.action)
        assertEquals("01098765432", dial.getStringExtra("EXTRA_PHONE_NUMBER")?.replace("-", ""))
    }

    @Test
    fun aLongPressOnTheCallButtonCopiesTheNumber() {
        val timeline = openTimeline()
        (timeline.binding as TimelineActivityBinding).cvCall.performLongClick()
        idle(800)
        val clipboard = timeline.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The number is read back as the first item of the system clipboard's primary clip.
        assertEquals("01098765432", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(timeline.getString(ai.prirolix.switch_android.R.string.copiedNumber), ShadowToast.getTextOfLatestToast())
    }
}
