/*
 * Gives the demo account the paid plan id "premium" and gives call-1 an audioUrl on the test
 * server, then taps the transcript and audio download buttons. DownloadManager is shadowed, so
 * finishDownload plays the system's part: it takes the newest request, fetches its URI, writes the
 * file at its destination, marks it successful and broadcasts completion. The test then checks
 * each file's name, its contents and the success toast.
 */
package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.call.detail.DetailSteps.openCall
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import app.databinding.CallDetailControlBinding2
import com.google.gson.JsonObject
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Server
import testing.idle
import testing.startSignedIn
import testing.stopApp
import testing.until
import testing.tap

// A paid plan downloads the call's transcript and audio into Downloads, named after the number and date.
@RunWith(RobolectricTestRunner::class)
class CallDetailDownloadTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
        // The account is edited under the server's lock before any screen opens, so the detail
        // screen's first load already sees the paid plan and the audio URL.
        synchronized(server) {
            val account = server.account("demo@example.com")
            account.getAsJsonObject("user").getAsJsonObject("paidPlan").addProperty("id", "premium")
            account.getAsJsonArray("calls").map { it.asJsonObject }.first { it.get("id").asString == "call-1" }
                .addProperty("audioUrl", server.baseUrl() + "files/call-1.mp3")
        }
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    // What the system's download service does with the newest request: fetch it, store it, report it
    private fun finishDownload(detail: CallDetailActivity): File {
        val manager = shadowOf(detail.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The newest request is taken as requestCount − 1, so it is 0 after the transcript
        // download and 1 after the audio one.
        val id = manager.requestCount - 1L
        val request = shadowOf(manager.getRequest(id))
        val file = File(request.destination.path!!)
        // mkdirs keeps writeBytes from failing when the destination's folder does not exist yet.
        file.parentFile!!.mkdirs()
        // The bytes are fetched over HTTP from the request's URI, so the file holds whatever the
        // test server serves.
        file.writeBytes(URL(request.uri.toString()).readBytes())
        request.status = DownloadManager.STATUS_SUCCESSFUL
        // The broadcast carries the same id, letting the app match it to its own request.
        detail.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        idle(300)
        return file
    }

    @Test
    fun downloadsTheTranscriptAndTheAudio() {
        val detail = openCall()
        val control = detail.controlFragment.binding as CallDetailControlBinding2
        tap(control.downloadTextImage)
        // Waits until the server has seen the file request, then idles before reading the newest
        // download request.
        until { server.received().any { it.get("path").asString == "getTranscriptionFile" } }
        idle(500)
        val text = finishDownload(detail)
        // Expected prefix is "[<app name>] 01098765432 "; the date follows and is only checked for
        // not containing "null".
        val name = "[" + detail.getString(R.string.app_name) + "] 01098765432 "
        assertTrue(text.name, text.name.startsWith(name) && text.name.endsWith(".txt") && !text.name.contains("null"))
        assertTrue(text.readText().contains("Let us move lunch to Friday."))
        assertEquals(detail.getString(R.string.downloadSuccess), ShadowToast.getTextOfLatestToast())

        tap(control.downloadAudioImage)
        until { server.received().any { it.get("path").asString == "getAudioFile" } }
        idle(500)
        val audio = finishDownload(detail)
        // The saved audio ends in .m4a even though the server's URL ends in .mp3.
        assertTrue(audio.name, audio.name.startsWith(name) && audio.name.endsWith(".m4a"))
        assertTrue(audio.exists())
    }
}
