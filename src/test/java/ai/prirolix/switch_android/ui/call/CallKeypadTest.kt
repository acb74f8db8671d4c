package ai.prirolix.switch_android.ui.call

import org.junit.After
import org.junit.Assert.assertEquals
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
import testing.views
import testing.tap
import testing.key
import testing.picture

// During a call the keypad opens from the call controls; each key sends its tone on the call and the digits are kept.
@RunWith(RobolectricTestRunner::class)
class CallKeypadTest {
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
    fun keypadTonesGoToTheCall() {
        // A call comes in and is accepted from its notification; the call screen opens
        val (call, _, engine) = screens.acceptedCall("01098765432", "sip-call-5")
        val screen = call.window.decorView

        // The keypad opens from the controls; keys send their tones on the call
        assertTrue(!key(screen, "5").isShown)
        tap(views(screen).single { it.contentDescription == "Keypad" }, 800)
        assertTrue(key(screen, "5").isShown)
        picture(screen, "call_keypad")
        for (digit in listOf("5", "0", "#")) {
            tap(key(screen, digit), 200)
        }
        assertEquals("50#", engine.currentCall.dialedDtmf)
        assertEquals("50#", call.viewModel.dialedDigits.value)
    }
}
