/*
 * Drives a signed-in app from the My-info tab against a test server that setUp starts with
 * startSignedIn and tearDown stops with stopApp. The single test reads the usage fragment of the
 * shown tab and checks its plan and time figures and that the server received fetchUser. It then
 * taps the notices row, builds the notices activity from the intent that tap queued, counts the
 * list's items and checks for a fetchPoints request.
 */
package ai.prirolix.switch_android.ui.home.tab4

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.notices.NoticesActivity
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.idleDue
import testing.inShownTab
import testing.myInfoTab
import testing.open
import testing.openMyInfoTab
import testing.picture
import testing.startSignedIn
import testing.stopApp
import testing.tap

// The My-info tab of a signed-in user shows the plan and usage the server holds; its notice list
// shows the server's notices.
@RunWith(RobolectricTestRunner::class)
class MyInfoTest {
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
    fun myInfoShowsPlanUsageAndNotices() {
        val main = openMyInfoTab(::idleDue).get()
        val usage = main.inShownTab<UsagePlanFragment>().requireView()
        picture(usage, "my-info")
        assertEquals("Demo User's account", myInfoTab(main).greetingText.text.toString())
        assertEquals("Free", usage.findViewById<TextView>(R.id.tvName)!!.text.toString())
        // 3000 of the plan's 3600 seconds left, 35000 of 36000 seconds of storage
        assertEquals("Outgoing 60min", usage.findViewById<TextView>(R.id.tvOutboundMin)!!.text.toString())
        // 3000 seconds / 60 = 50 minutes left, and the plan's 3600 seconds / 60 give the 60min of
        // the line above.
        assertEquals("50 left", usage.findViewById<TextView>(R.id.tvOutboundRemain)!!.text.toString())
        // 35000 / 60 = 583.3 minutes, expected as 584, so the remaining storage is rounded up.
        assertEquals("584 left", usage.findViewById<TextView>(R.id.tvStorageRemain)!!.text.toString())
        assertTrue(server.received().any { it.get("path").asString == "fetchUser" })

        // The tab's notices row opens the list
        tap(myInfoTab(main).noticesButton)
        // Under Robolectric the tap only records the intent; it is taken from the main activity's
        // shadow and the notices activity is started from it here.
        val notices = open(NoticesActivity::class.java, shadowOf(main).nextStartedActivity)
        idleDue()
        // The cast to NoticesBinding throws if the activity's binding is of another layout.
        val list = (notices.binding as app.databinding.NoticesBinding).noticesList
        // 2 is the number of notices the test expects the server to return; the adapter is read
        // only after idleDue.
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(server.received().any { it.get("path").asString == "fetchPoints" })
    }
}
