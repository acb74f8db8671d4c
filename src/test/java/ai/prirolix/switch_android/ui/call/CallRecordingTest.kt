package ai.prirolix.switch_android.ui.call

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Server
import testing.Screens
import testing.acceptedCall
import testing.forgetCallNames
import testing.idle
import testing.startSignedIn
import testing.stopApp
import testing.texts
import testing.views
import testing.tap

// During a call the record control asks the server to stop or start recording the call, and the screen shows the new state.
@RunWith(RobolectricTestRunner::class)
class CallRecordingTest {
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
    fun theRecordControlTogglesRecording() {
        // A call comes in and is accepted from its notification; the call screen opens, recording (the default)
        val call = screens.acceptedCall("01098765432", "sip-call-6").screen
        val screen = call.window.decorView
        assertTrue(texts(screen).contains("Recording"))
        val record = views(screen).single { it.contentDescription == "Record" }

        // A tap stops the recording on the server; the screen says so and lists the stop
        tap(record, 1500)
        val stop = server.received().last { it.get("path").asString == "updateVoipConfig" }.getAsJsonObject("args")
        assertEquals("sip-call-6", stop.get("sipCallId").asString)
        assertFalse(stop.get("recording").asBoolean)
        assertEquals(false, call.viewModel.isRecording.value)
        assertTrue(texts(screen).contains("Not recording"))
        assertTrue(texts(screen).toString(), texts(screen).any { it.startsWith("Recording stopped") })

        // The next tap starts it again
        tap(record, 1500)
        val start = server.received().last { it.get("path").asString == "updateVoipConfig" }.getAsJsonObject("args")
        assertTrue(start.get("recording").asBoolean)
        assertTrue(texts(screen).contains("Recording"))
        assertTrue(texts(screen).toString(), texts(screen).any { it.startsWith("Recording started") })
    }
}
