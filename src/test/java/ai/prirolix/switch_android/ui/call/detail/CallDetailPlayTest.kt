/*
 * Plays call-1's recording on the detail screen. Before each test, setUp starts a signed-in test
 * server, and tearDown stops the app and that server afterwards. The test points the call's
 * audioUrl at a file the server hosts and opens the call. It then checks the times shown before
 * playback, taps play, and waits until the ExoPlayer, the view model's playback state and the
 * shown time all reflect playback.
 */
package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.ui.call.detail.DetailSteps.openCall
import app.databinding.CallDetailControlBinding2
import app.model2.PlaybackState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Server
import testing.idle
import testing.startSignedIn
import testing.stopApp
import testing.until
import testing.tap

// Play starts the player on the call's audio and the shown position moves on.
@RunWith(RobolectricTestRunner::class)
class CallDetailPlayTest {
    /**
     * Set fresh in setUp for each test, so no test sees another's account data.
     */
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
    fun playStartsThePlayerOnTheCallsAudioAndThePositionMoves() {
        val url = server.baseUrl() + "files/call-1.mp3"
        // The call's JSON is changed in place under the server's lock. It must happen before
        // openCall so that the detail screen loads the new audioUrl.
        synchronized(server) {
            server.account("demo@example.com").getAsJsonArray("calls").map { it.asJsonObject }
                .first { it.get("id").asString == "call-1" }.addProperty("audioUrl", url)
        }
        val detail = openCall()
        val control = detail.controlFragment.binding as CallDetailControlBinding2
        assertEquals("00:42", control.audioTotalTimeText.text.toString())
        assertEquals("00:00", control.audioTimeText.text.toString())
        tap(control.playImage, 300)
        // The player is only read after the tap, and it is expected to exist by then.
        val player = detail.controlFragment.getExoPlayer()!!
        // The finally block releases the player even when an assertion fails.
        try {
            assertEquals(url, player.currentMediaItem?.playbackProperties?.uri.toString())
            assertTrue(player.playWhenReady)
            until { detail.viewModel.liveAudioState.value == PlaybackState.play }
            assertEquals(PlaybackState.play, detail.viewModel.liveAudioState.value)
            // This waits up to 15 seconds, because the player and the shown time both have to move
            // past zero.
            until(15_000) { player.currentPosition > 0 && control.audioTimeText.text.toString() != "00:00" }
            assertNotEquals("00:00", control.audioTimeText.text.toString())
            assertTrue("player at ${player.currentPosition} ms, state ${player.playbackState}", player.currentPosition > 0)
        } finally {
            player.release()
        }
    }
}
