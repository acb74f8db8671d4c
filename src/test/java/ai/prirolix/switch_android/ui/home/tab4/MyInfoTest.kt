package ai.prirolix.switch_android.ui.home.tab4

import ai.prirolix.switch_android.ActivityNavigator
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
import testing.open
import testing.openMyInfoTab
import testing.startSignedIn
import testing.stopApp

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
        assertEquals("Free", usage.findViewById<TextView>(R.id.tvName)!!.text.toString())
        // 3000 of 3600 seconds left, 35000 of 36000 seconds of storage
        assertEquals("50 left", usage.findViewById<TextView>(R.id.tvOutboundRemain)!!.text.toString())
        assertEquals("584 left", usage.findViewById<TextView>(R.id.tvStorageRemain)!!.text.toString())
        assertTrue(server.received().any { it.get("path").asString == "fetchUser" })

        // The tab's notice entry opens the list through the navigator
        ActivityNavigator(main, null).toNoticeList().start()
        val notices = open(NoticesActivity::class.java, shadowOf(main).nextStartedActivity)
        idleDue()
        val list = (notices.binding as app.databinding.NoticesBinding).noticesList
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(server.received().any { it.get("path").asString == "fetchPoints" })
    }
}
