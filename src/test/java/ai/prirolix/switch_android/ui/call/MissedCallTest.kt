/*
 * Two tests share one path to a ringing call: the main screen opens, the engine raises an incoming
 * call, and the ringing screen is built from the ring notification's full-screen intent. The
 * engine then ends the ring in one of two ways, a hang-up before answering or an answer on another
 * device. After each, the test checks which notifications remain, that the ringing screen
 * finishes, and that the shared call state is back to IDLE. The missed case also counts the
 * server's missed-list requests before and after, to show the list is fetched again.
 */
package ai.prirolix.switch_android.ui.call

import ai.prirolix.switch_android.ui.MainActivity
import android.app.Notification
import app.model3.CallNotificationType
import app.voip.call.CallState
import app.voip.call.CallStateStore
import com.voipgrid.vialer.sip.SipService2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.Screens
import testing.forgetCallNames
import testing.idle
import testing.notifications
import testing.startSignedIn
import testing.stopApp

// An incoming call the caller gives up on before it is answered shows the missed-call notification;
// one answered on another device just stops ringing.
@RunWith(RobolectricTestRunner::class)
class MissedCallTest {
    private lateinit var server: Server
    private val screens = Screens()

    @Before
    fun setUp() {
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        screens.close()
        // The names and missed-call counts the notifications keep are app-wide
        forgetCallNames(missedCalls = true)
        stopApp(server)
    }

    /**
     * Counts logged requests with path getCalls whose args carry absent as the string "true". The
     * ?. makes a request with no absent arg count as a non-match instead of throwing. The log is
     * cumulative, so callers compare counts taken before and after rather than expecting an exact
     * number.
     */
    private fun missedListLoads() =
        server.received().count { it.get("path").asString == "getCalls" && it.getAsJsonObject("args").get("absent")?.asString == "true" }

    // The app's start, then a call rings and its ringing screen opens from the notification
    private fun ringing(number: String, callId: String): IncomingActivity {
        val app = RuntimeEnvironment.getApplication()
        screens.open(Robolectric.buildActivity(MainActivity::class.java)).setup()
        idle(1500)
        // The engine is fetched from Koin each time rather than stored; it is the same singleton
        // either way.
        GlobalContext.get().get<SipService2>().simulateIncoming(number, callId)
        idle(1500)
        val ring = notifications().getNotification(CallNotificationType.IN_CALL_RING.id)
        // The ringing screen is returned so each test can check that it finishes.
        return screens.open(Robolectric.buildActivity(IncomingActivity::class.java, shadowOf(ring.fullScreenIntent).savedIntent)).setup().get()
    }

    @Test
    fun aCallHungUpBeforeAnsweringIsMissed() {
        val screen = ringing("01098765432", "sip-call-7")
        idle(1500)
        // The snapshot is taken after start-up and ringing have settled, so only loads caused by
        // the hang-up raise the count.
        val loads = missedListLoads()

        // The caller hangs up before the call is answered
        GlobalContext.get().get<SipService2>().remoteHangup()
        idle(2500)
        assertNull(notifications().getNotification(CallNotificationType.IN_CALL_RING.id))
        val missed = notifications().getNotification(CallNotificationType.IN_CALL_MISSED.id)
        assertNotNull(missed)
        assertEquals("Missed call", missed.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // Only digits are compared, so any formatting of the number in the notification text is
        // ignored.
        assertEquals("01098765432", missed.extras.getCharSequence(Notification.EXTRA_TEXT).toString().filter(Char::isDigit))
        assertTrue(screen.isFinishing)
        assertEquals(CallState.IDLE, GlobalContext.get().get<CallStateStore>().stateSubject.value!!.callState)
        // The missed calls are loaded again
        assertTrue(missedListLoads() > loads)
    }

    @Test
    fun aCallAnsweredElsewhereStopsRinging() {
        val app = RuntimeEnvironment.getApplication()
        val screen = ringing("01055554444", "sip-call-8")
        idle(1500)

        // Another device of the account takes the call
        GlobalContext.get().get<SipService2>().simulateAnsweredElsewhere()
        idle(2500)
        assertNull(notifications().getNotification(CallNotificationType.IN_CALL_RING.id))
        // An answer elsewhere must not leave a missed-call notification either.
        assertNull(notifications().getNotification(CallNotificationType.IN_CALL_MISSED.id))
        assertTrue(screen.isFinishing)
        assertNull(GlobalContext.get().get<SipService2>().currentCall)
        assertEquals(CallState.IDLE, GlobalContext.get().get<CallStateStore>().stateSubject.value!!.callState)
        // No call screen opens
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == CallActivity::class.java.name })
    }
}
