/*
 * Checks the path from the Recent tab to a caller's timeline. Tapping the durationText view of the
 * 01098765432 row queues TimelineActivity. The timeline lists only the calls with that number, and
 * it is filled from a sendSearch request for it. Because the number is not a contact, the add
 * button opens AddContactActivity with the number already filled in.
 */
package ai.prirolix.switch_android.ui.home.tab1.timeline

import ai.prirolix.switch_android.ui.MainActivity
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import androidx.databinding.DataBindingUtil
import app.databinding.CallListItemBinding
import app.databinding.TimelineBinding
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
import testing.idle
import testing.rowTexts
import testing.startSignedIn
import testing.stopApp
import testing.tap
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.contact.AddContactActivity
import android.widget.EditText
import app.databinding.TimelineActivityBinding
import testing.openForResult
import testing.picture
import testing.row

// Tapping a caller's initial in the Recent tab opens that contact's timeline, which lists the calls with its number.
@RunWith(RobolectricTestRunner::class)
class TimelineTest {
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
    fun theTimelineListsTheContactsCalls() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1500)
        val list = main.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single().recentList!!
        val row = row(list, "01098765432")
        tap(DataBindingUtil.getBinding<CallListItemBinding>(row)!!.durationText)
        // Row taps reach the list after a 500 ms debounce
        idle(800)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(TimelineActivity::class.java.name, next?.component?.className)
        val timeline = Robolectric.buildActivity(TimelineActivity::class.java, next).setup().get()
        idle(1500)
        // Row texts are read from the TimelineBinding view of the same binding that is cast to
        // TimelineActivityBinding further down.
        val shown = rowTexts((timeline.binding as TimelineBinding).timelineList)
        assertTrue(shown.toString(), shown.contains("Lunch meeting moved to Friday"))
        // The seed's other two numbers must not appear, which shows the list is filtered by number
        // and does not reuse the Recent list.
        assertTrue(shown.toString(), !shown.contains("01022223333") && !shown.contains("01055554444"))
        // The timeline's data is expected from a sendSearch request carrying the caller's number.
        assertTrue(server.received().any { it.get("path").asString == "sendSearch" && it.getAsJsonObject("args").get("number").asString == "01098765432" })
        picture(timeline.window.decorView, "contact_page")
        // The number is no contact yet: "Add contact" opens the contact form with it
        tap((timeline.binding as TimelineActivityBinding).cvCancel)
        // Request code 101 is the one passed for the contact form; the first value of the returned
        // pair is the built form activity.
        val (form, _) = openForResult(timeline, AddContactActivity::class.java, 101)
        assertEquals("01098765432", form.findViewById<EditText>(R.id.etNumber)!!.text.toString())
    }
}
