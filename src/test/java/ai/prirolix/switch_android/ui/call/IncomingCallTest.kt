/*
 * Drives one signed-in app through two incoming calls raised on the SipService2 engine taken from
 * Koin. The first call is declined through the ring notification's Decline action. The second is
 * accepted on the ringing screen that opens from the notification's full-screen intent. The
 * service never starts by itself: the test takes each intent the app hands out, first a
 * notification action and then the next started service, and runs it on a SipService built with
 * Robolectric. After each step it checks the notification, the engine's current call, the shared
 * CallStateStore and the activities started.
 */
package ai.prirolix.switch_android.ui.call

import ai.prirolix.switch_android.ui.MainActivity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.widget.TextView
import app.model3.CallNotificationType
import app.voip.call.CallState
import app.voip.call.CallStateStore
import com.voipgrid.vialer.sip.SipService
import com.voipgrid.vialer.sip.SipService2
import org.junit.After
import org.junit.Assert.assertEquals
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
import testing.startSignedIn
import testing.stopApp
import testing.texts
import testing.views
import testing.tap

// An incoming call from the SIP stand-in shows the ring notification; declining it ends the call,
// and accepting the next one on the ringing screen opens the call screen.
@RunWith(RobolectricTestRunner::class)
class IncomingCallTest {
    private lateinit var server: Server
    /**
     * Collects every activity opened through screens.open so tearDown can close them before the
     * app is stopped.
     */
    private val screens = Screens()

    @Before
    fun setUp() {
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        // Activities opened through screens are closed before the app and server are stopped.
        screens.close()
        // The names the ring notification looked up are cached app-wide
        forgetCallNames()
        stopApp(server)
    }

    @Test
    fun anIncomingCallRingsAndIsDeclinedOrAccepted() {
        val app = RuntimeEnvironment.getApplication()
        // The main screen's controller is not kept; screens holds it only so it can be closed.
        screens.open(Robolectric.buildActivity(MainActivity::class.java)).setup()
        idle(1500)
        // The same Koin singleton serves both calls, so its currentCall reflects whichever call is
        // live.
        val engine = GlobalContext.get().get<SipService2>()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Both rings use this one id, so getNotification(ringId) shows the current ring and
        // returns null once ringing has stopped.
        val ringId = CallNotificationType.IN_CALL_RING.id

        // A call rings: the notification offers Decline and Accept; Decline ends the call
        engine.simulateIncoming("01098765432", "sip-call-1")
        idle(1500)
        val ring = notifications.getNotification(ringId)
        assertEquals("Take call", ring.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(listOf("Decline", "Accept"), ring.actions.map { it.title.toString() })
        // The shadow's savedIntent is the Intent the app wrapped in the Decline PendingIntent, so
        // the service receives what a tap on the action would send.
        val decline = shadowOf(ring.actions[0].actionIntent).savedIntent
        // The service built here is kept and reused for the answer, receiving start id 1 now and 2
        // later.
        val service = Robolectric.buildService(SipService::class.java, decline).create().startCommand(0, 1)
        idle(1500)
        assertNull(notifications.getNotification(ringId))
        assertNull(engine.currentCall)
        // The !! fails the test if the store has no state value yet.
        assertEquals(CallState.IDLE, GlobalContext.get().get<CallStateStore>().stateSubject.value!!.callState)

        // The next call rings; its ringing screen shows the number, and Accept opens the call screen
        engine.simulateIncoming("01055554444", "sip-call-2")
        idle(1500)
        // The second ring's full-screen intent carries the extras the ringing screen reads.
        val ringing = screens.open(Robolectric.buildActivity(IncomingActivity::class.java,
            shadowOf(notifications.getNotification(ringId).fullScreenIntent).savedIntent)).setup().get()
        idle(1500)
        val screen = ringing.window.decorView
        // Only digits are compared, so separators in the shown number don't matter: a text such as
        // "010-5555-4444" filters to "01055554444". The first argument prints every text on the
        // screen if nothing matches.
        assertTrue(texts(screen).toString(), texts(screen).any { it.filter(Char::isDigit) == "01055554444" })
        // single fails unless exactly one TextView reads "Accept".
        tap(views(screen).filterIsInstance<TextView>().single { it.text.toString() == "Accept" }, 800)
        // Accept does not answer directly; it starts the service with an answer action, which the
        // test picks up here.
        val answer = shadowOf(app).nextStartedService
        assertEquals("Voip.ANSWER_INCOMING_CALL", answer.action)
        service.withIntent(answer).startCommand(0, 2)
        idle(1500)
        assertTrue(ringing.isFinishing)
        assertNull(notifications.getNotification(ringId))
        val callScreen = shadowOf(app).nextStartedActivity
        assertEquals(CallActivity::class.java.name, callScreen.component!!.className)
        val call = screens.open(Robolectric.buildActivity(CallActivity::class.java, callScreen)).setup().get()
        idle(1500)
        assertTrue(texts(call.window.decorView).contains("01055554444"))
        // The call is CONNECTED with no remote answer step, because this is the accepted incoming
        // side.
        assertEquals(CallState.CONNECTED, call.viewModel.callStateLiveData.value)
    }
}
