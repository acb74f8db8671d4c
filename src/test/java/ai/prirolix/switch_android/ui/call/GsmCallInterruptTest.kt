package ai.prirolix.switch_android.ui.call

import android.telephony.TelephonyManager
import app.voip.call.CallState
import app.voip.call.CallStateStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.Screens
import testing.acceptedCall
import testing.forgetCallNames
import testing.idle
import testing.startSignedIn
import testing.stopApp

// A phone (GSM) call that rings during a VoIP call ends the VoIP call and closes the call screen.
@RunWith(RobolectricTestRunner::class)
class GsmCallInterruptTest {
    private lateinit var server: Server
    private val screens = Screens()

    @Before
    fun setUp() {
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        screens.close()
        forgetCallNames()
        stopApp(server)
    }

    @Test
    fun aPhoneCallEndsTheVoipCall() {
        val app = RuntimeEnvironment.getApplication()

        // A VoIP call comes in and is accepted from its notification; the call screen opens
        val (call, service, engine) = screens.acceptedCall("01098765432", "sip-call-9")
        assertFalse(call.isFinishing)
        assertNull(shadowOf(app).nextStartedService)

        // A phone call rings: the VoIP call is muted and the app asks the SIP service to end it
        shadowOf(call.getSystemService(TelephonyManager::class.java)).setCallState(TelephonyManager.CALL_STATE_RINGING, "01011112222")
        idle(800)
        assertTrue(engine.currentCall.isMuted)
        val end = shadowOf(app).nextStartedService
        assertEquals("Voip.END_CALL", end.action)
        service.withIntent(end).startCommand(0, 2)
        idle(1500)
        assertNull(engine.currentCall)
        assertEquals(CallState.IDLE, GlobalContext.get().get<CallStateStore>().stateSubject.value!!.callState)
        assertTrue(call.isFinishing)
    }
}
