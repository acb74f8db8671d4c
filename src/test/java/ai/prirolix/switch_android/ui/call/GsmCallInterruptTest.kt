package ai.prirolix.switch_android.ui.call

import ai.prirolix.switch_android.ui.MainActivity
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import app.model3.CallNotificationType
import app.voip.call.CallState
import app.voip.call.CallStateStore
import com.voipgrid.vialer.sip.SipService
import com.voipgrid.vialer.sip.SipService2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.android.controller.ActivityController
import server.Server
import testing.startSignedIn
import testing.stopApp

// A phone (GSM) call that rings during a VoIP call ends the VoIP call and closes the call screen.
@RunWith(RobolectricTestRunner::class)
class GsmCallInterruptTest {
    private lateinit var server: Server
    // The screens a test opened, closed at its end as the system would
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        // The names the ring notification looked up are cached app-wide
        ui.CallStatusHolder.callCache.clear()
        stopApp(server)
    }

    private fun <T : android.app.Activity> open(screen: ActivityController<T>) = screen.also { screens += it }

    private fun idle(millis: Long = 1500) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun aPhoneCallEndsTheVoipCall() {
        val app = RuntimeEnvironment.getApplication()
        open(Robolectric.buildActivity(MainActivity::class.java)).setup()
        idle()
        val engine = GlobalContext.get().get<SipService2>()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        // A VoIP call comes in and is accepted from its notification; the call screen opens
        engine.simulateIncoming("01098765432", "sip-call-9")
        idle()
        val accept = notifications.getNotification(CallNotificationType.IN_CALL_RING.id).actions[1].actionIntent
        val service = Robolectric.buildService(SipService::class.java, shadowOf(accept).savedIntent).create().startCommand(0, 1)
        idle()
        val call = open(Robolectric.buildActivity(CallActivity::class.java, shadowOf(app).nextStartedActivity)).setup().get()
        idle()
        assertFalse(call.isFinishing)
        assertNull(shadowOf(app).nextStartedService)

        // A phone call rings: the VoIP call is muted and the app asks the SIP service to end it
        shadowOf(call.getSystemService(TelephonyManager::class.java)).setCallState(TelephonyManager.CALL_STATE_RINGING, "01011112222")
        idle(800)
        assertTrue(engine.currentCall.isMuted)
        val end = shadowOf(app).nextStartedService
        assertEquals("Voip.END_CALL", end.action)
        service.withIntent(end).startCommand(0, 2)
        idle()
        assertNull(engine.currentCall)
        assertEquals(CallState.IDLE, GlobalContext.get().get<CallStateStore>().stateSubject.value!!.callState)
        assertTrue(call.isFinishing)
    }
}
