/*
 * Signs in through startSignedIn, opens the alarm list from the My-info tab and checks three
 * things: the server received getAlarms, the list has one entry, and that entry's texts. The list
 * activity is built from the intent the My-info tab started.
 */
package ai.prirolix.switch_android.ui.notices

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
import testing.myInfoTab
import testing.open
import testing.openMyInfoTab
import testing.picture
import testing.startSignedIn
import testing.stopApp
import testing.tap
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
        // The seed account is verified: the alarms entry is shown to it
        tap(myInfoTab(main).bannerContainer)
        // Built from the intent the banner tap started.
        val alarms = open(AlarmActivity::class.java, shadowOf(main).nextStartedActivity)
        idle()
        // Proves the list was loaded from the server.
        assertTrue(server.received().any { it.get("path").asString == "getAlarms" })
        val list = (alarms.binding as app.databinding.NoticesBinding3).recyclerView
        // The signed-in account holds a single alarm.
        assertEquals(1, list.adapter!!.itemCount)
        picture(list, "alarms")
        val shown = texts(list)
        // containsAll checks both texts without fixing their order. The texts read are the failure
        // message.
        assertTrue(shown.toString(), shown.containsAll(listOf("Missed call", "You missed a call.")))
    }
}
