package ai.prirolix.switch_android.ui.call

import ai.prirolix.switch_android.ui.MainActivity
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.model3.CallNotificationType
import com.voipgrid.vialer.sip.SipService
import com.voipgrid.vialer.sip.SipService2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

// During a call the record control asks the server to stop or start recording the call, and the screen shows the new state.
@RunWith(RobolectricTestRunner::class)
class CallRecordingTest {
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

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun theRecordControlTogglesRecording() {
        val app = RuntimeEnvironment.getApplication()
        open(Robolectric.buildActivity(MainActivity::class.java)).setup()
        idle()
        val engine = GlobalContext.get().get<SipService2>()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        // A call comes in and is accepted from its notification; the call screen opens, recording (the default)
        engine.simulateIncoming("01098765432", "sip-call-6")
        idle()
        val accept = notifications.getNotification(CallNotificationType.IN_CALL_RING.id).actions[1].actionIntent
        Robolectric.buildService(SipService::class.java, shadowOf(accept).savedIntent).create().startCommand(0, 1)
        idle()
        val call = open(Robolectric.buildActivity(CallActivity::class.java, shadowOf(app).nextStartedActivity)).setup().get()
        idle()
        val screen = call.window.decorView
        assertTrue(texts(screen).contains("Recording"))
        val record = views(screen).single { it.contentDescription == "Record" }

        // A tap stops the recording on the server; the screen says so and lists the stop
        record.performClick()
        idle()
        val stop = server.received().last { it.get("path").asString == "updateVoipConfig" }.getAsJsonObject("args")
        assertEquals("sip-call-6", stop.get("sipCallId").asString)
        assertFalse(stop.get("recording").asBoolean)
        assertEquals(false, call.viewModel.isRecording.value)
        assertTrue(texts(screen).contains("Not recording"))
        assertTrue(texts(screen).toString(), texts(screen).any { it.startsWith("Recording stopped") })

        // The next tap starts it again
        record.performClick()
        idle()
        val start = server.received().last { it.get("path").asString == "updateVoipConfig" }.getAsJsonObject("args")
        assertTrue(start.get("recording").asBoolean)
        assertTrue(texts(screen).contains("Recording"))
        assertTrue(texts(screen).toString(), texts(screen).any { it.startsWith("Recording started") })
    }
}
