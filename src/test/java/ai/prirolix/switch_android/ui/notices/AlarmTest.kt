package ai.prirolix.switch_android.ui.notices

import app.databinding.Tab4FragmentBinding2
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
import testing.stopApp
import testing.texts

// The My-info tab's alarm area opens the alarm list, which shows the server's alarms.
@RunWith(RobolectricTestRunner::class)
class AlarmTest {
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
    fun theAlarmListShowsTheServersAlarms() {
        val main = openMyInfoTab().get()
        val tab4 = main.supportFragmentManager.fragments.filterIsInstance<Tab4Fragment>().single()
        (tab4.binding as Tab4FragmentBinding2).bannerContainer.performClick()
        val alarms = open(AlarmActivity::class.java, shadowOf(main).nextStartedActivity)
        idle()
        assertTrue(server.received().any { it.get("path").asString == "getAlarms" })
        val list = (alarms.binding as app.databinding.NoticesBinding3).recyclerView
        assertEquals(1, list.adapter!!.itemCount)
        val shown = texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("Missed call", "You missed a call.")))
    }
}
