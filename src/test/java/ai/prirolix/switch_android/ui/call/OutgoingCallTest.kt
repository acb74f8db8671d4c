package ai.prirolix.switch_android.ui.call

import ai.prirolix.switch_android.ui.MainActivity
import android.content.Context
import android.media.AudioManager
import app.databinding.MainActivityBinding
import app.ui.KeypadFragment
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
import server.Server
import testing.Screens
import testing.idle
import testing.simHolds
import testing.startSignedIn
import testing.stopApp
import testing.texts
import testing.views
import testing.tap
import testing.dial
import testing.picture

// Dialing a number on the keypad places a call and opens the call screen with that number; mute and
// speaker toggle, and hang-up ends the call and closes the screen.
@RunWith(RobolectricTestRunner::class)
class OutgoingCallTest {
    private lateinit var server: Server
    private val screens = Screens()

    @Before
    fun setUp() {
        server = startSignedIn()
        // A phone whose SIM holds the signed-in user's number
        simHolds("+821012345678", telephonyFeature = true)
    }

    @After
    fun tearDown() {
        screens.close()
        stopApp(server)
    }

    @Test
    fun dialingFromTheKeypadOpensTheCallScreen() {
        val app = RuntimeEnvironment.getApplication()
        val main = screens.open(Robolectric.buildActivity(MainActivity::class.java)).setup().get()
        idle(1500)
        tap((main.binding as MainActivityBinding).thirdTab, 1500)
        val keypad = main.supportFragmentManager.fragments.filterIsInstance<KeypadFragment>().single()
        dial(keypad.requireView(), "01022223333")
        assertEquals("01022223333", keypad.binding.numberInput.text.toString())
        picture(main.window.decorView, "keypad_tab")
        tap(keypad.binding.callButton, 1500)
        assertTrue(server.received().any { it.get("path").asString == "syncCalls" })

        // The app asks the SIP service to call the number; the service runs it and the call screen opens
        val dial = shadowOf(app).nextStartedService
        assertEquals("Voip.CALL_OUTGOING", dial.action)
        assertEquals("01022223333", dial.getStringExtra("EXTRA_PHONE_NUMBER"))
        val service = Robolectric.buildService(SipService::class.java, dial).create().startCommand(0, 1)
        idle(1500)
        val screen = shadowOf(app).nextStartedActivity
        assertEquals(CallActivity::class.java.name, screen.component!!.className)
        val call = screens.open(Robolectric.buildActivity(CallActivity::class.java, screen)).setup().get()
        idle(1500)
        assertTrue(texts(call.window.decorView).contains("01022223333"))

        // The far end answers; mute and speaker toggle (each tap lands once the 500 ms tap debounce has passed)
        val engine = GlobalContext.get().get<SipService2>()
        engine.remoteAnswer()
        idle(1500)
        // The title says the internet call is connected
        assertTrue(texts(call.window.decorView).toString(), texts(call.window.decorView).contains("Internet call connected"))
        picture(call.window.decorView, "call_screen")
        val controls = views(call.window.decorView)
        val mute = controls.single { it.contentDescription == "Mute" }
        val speaker = controls.single { it.contentDescription == "Speaker" }
        tap(mute, 800)
        assertTrue(engine.currentCall.isMuted)
        tap(mute, 800)
        assertFalse(engine.currentCall.isMuted)
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        tap(speaker, 800)
        assertTrue(audio.isSpeakerphoneOn)
        tap(speaker, 800)
        assertFalse(audio.isSpeakerphoneOn)

        // Hang-up asks the service to end the call; the call ends and the screen closes
        tap(controls.single { it.contentDescription == "Hang up" }, 800)
        val end = shadowOf(app).nextStartedService
        assertEquals("Voip.END_CALL", end.action)
        service.withIntent(end).startCommand(0, 2)
        idle(1500)
        assertNull(engine.currentCall)
        assertEquals(CallState.IDLE, GlobalContext.get().get<CallStateStore>().stateSubject.value!!.callState)
        assertTrue(call.isFinishing)
    }
}
