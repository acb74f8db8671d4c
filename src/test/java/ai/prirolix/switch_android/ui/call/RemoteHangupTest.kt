package ai.prirolix.switch_android.ui.call

import ai.prirolix.switch_android.ui.MainActivity
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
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

// When the far end hangs up an answered call, the call ends and the call screen closes.
@RunWith(RobolectricTestRunner::class)
class RemoteHangupTest {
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
    fun aFarEndHangupEndsTheCall() {
        val app = RuntimeEnvironment.getApplication()
        open(Robolectric.buildActivity(MainActivity::class.java)).setup()
        idle()
        val engine = GlobalContext.get().get<SipService2>()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        // A call comes in and is accepted from its notification; the call screen opens and polls the call's state
        engine.simulateIncoming("01098765432", "sip-call-3")
        idle()
        val accept = notifications.getNotification(CallNotificationType.IN_CALL_RING.id).actions[1].actionIntent
        Robolectric.buildService(SipService::class.java, shadowOf(accept).savedIntent).create().startCommand(0, 1)
        idle()
        val call = open(Robolectric.buildActivity(CallActivity::class.java, shadowOf(app).nextStartedActivity)).setup().get()
        idle(2500)
        assertFalse(call.isFinishing)
        assertTrue(server.received().any { it.get("path").asString == "getCallState" && it.getAsJsonObject("args").get("callId")?.asString == "sip-call-3" })

        // The far end hangs up
        engine.remoteHangup()
        idle()
        assertNull(engine.currentCall)
        assertEquals(CallState.IDLE, GlobalContext.get().get<CallStateStore>().stateSubject.value!!.callState)
        assertEquals("Disconnected", call.viewModel.statusLiveData.value)
        assertTrue(call.isFinishing)
    }
}
