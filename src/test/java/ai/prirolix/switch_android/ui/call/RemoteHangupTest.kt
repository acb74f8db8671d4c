package ai.prirolix.switch_android.ui.call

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
import server.Server
import testing.Screens
import testing.acceptedCall
import testing.forgetCallNames
import testing.idle
import testing.startSignedIn
import testing.stopApp

// When the far end hangs up an answered call, the call ends and the call screen closes.
@RunWith(RobolectricTestRunner::class)
class RemoteHangupTest {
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
    fun aFarEndHangupEndsTheCall() {
        // A call comes in and is accepted from its notification; the call screen opens and polls the call's state
        val (call, _, engine) = screens.acceptedCall("01098765432", "sip-call-3", openMillis = 2500)
        assertFalse(call.isFinishing)
        assertTrue(server.received().any { it.get("path").asString == "getCallState" && it.getAsJsonObject("args").get("callId")?.asString == "sip-call-3" })

        // The far end hangs up
        engine.remoteHangup()
        idle(1500)
        assertNull(engine.currentCall)
        assertEquals(CallState.IDLE, GlobalContext.get().get<CallStateStore>().stateSubject.value!!.callState)
        assertEquals("Disconnected", call.viewModel.statusLiveData.value)
        assertTrue(call.isFinishing)
    }
}
