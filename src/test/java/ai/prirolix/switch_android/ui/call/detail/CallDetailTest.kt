/*
 * Opens the call with this number from the Recent tab and checks that both transcript sentences
 * show as rows. It also checks that the app asked the server for call-1 with a getCall request.
 */
package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.ui.call.detail.DetailSteps.openCall
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Server
import testing.rowTexts
import testing.startSignedIn
import testing.stopApp
import testing.picture

// Tapping a call in the Recent tab opens its detail screen, which shows the transcript the server holds.
@RunWith(RobolectricTestRunner::class)
class CallDetailTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    @Test
    fun tappingACallShowsItsTranscript() {
        // The detail screen is given only 5 seconds to start, instead of the default wait.
        val detail = openCall("01098765432", nextScreenMillis = 5_000)
        // Saves a picture of the whole window under the name call-detail.
        picture(detail.window.decorView, "call-detail")
        val bubbles = rowTexts(detail.binding.callList)
        // The row texts go into the failure message, so a miss shows what was listed instead.
        assertTrue(bubbles.toString(), bubbles.containsAll(listOf("Hello, is this a good time?", "Yes, go ahead.")))
        assertTrue(server.received().any { it.get("path").asString == "getCall" && it.getAsJsonObject("args").get("callId")?.asString == "call-1" })
    }
}
