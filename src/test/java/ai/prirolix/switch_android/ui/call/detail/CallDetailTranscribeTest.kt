/*
 * Both tests open the more-options sheet through openMoreOption. In each, the test confirms a
 * dialog and then checks the request the server received and the call data the server now stores.
 * call() returns the live JSON object of call-1, so it also shows any change the server has made.
 * setUp gives the call an audio URL before the screen is opened.
 */
package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.ui.call.detail.DetailSteps.openCall
import app.databinding.CallAiRecognizeDialogBinding
import app.databinding.CallDetailBinding4
import app.databinding.ConfirmDialogBinding
import app.dialogs.RedecodingCountryDialog
import app.events.ConfirmCancelDialog
import app.model2.LocaleOption
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Server
import testing.idle
import testing.startSignedIn
import testing.stopApp
import testing.until
import testing.viewWithText
import testing.tap

// From the more-options sheet: re-transcribe the call, and change its transcription language.
@RunWith(RobolectricTestRunner::class)
class CallDetailTranscribeTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
        // Runs after startSignedIn, because the account only exists once the server is up.
        synchronized(server) { call().addProperty("audioUrl", server.baseUrl() + "files/call-1.mp3") }
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    /**
     * Reads under the server's lock, since the app's requests can change the same account data.
     */
    private fun call(): JsonObject = synchronized(server) {
        server.account("demo@example.com").getAsJsonArray("calls").map { it.asJsonObject }.first { it.get("id").asString == "call-1" }
    }

    // Opens the more-options sheet, taps the item and waits for the screen it opens
    private inline fun <reified T> openMoreOption(detail: CallDetailActivity, item: String): T {
        // The imageDelete view is what opens the more-options sheet.
        tap((detail.binding as CallDetailBinding4).imageDelete, 0)
        until { detail.supportFragmentManager.fragments.any { it is CallDetailMoreOptionFragment } }
        idle(300)
        val sheet = detail.supportFragmentManager.fragments.filterIsInstance<CallDetailMoreOptionFragment>().single()
        tap(viewWithText(sheet.binding.root, item)!!, 0)
        // T is reified, so the wait can check for the dialog type the item opens.
        until { detail.supportFragmentManager.fragments.any { it is T } }
        idle(300)
        return detail.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun transcribeAgainSendsTheRequest() {
        val detail = openCall()
        val dialog = openMoreOption<CallAIRecognizeDialogFragment>(detail, "Transcribe again")
        val binding = dialog.binding as CallAiRecognizeDialogBinding
        // The dialog shows the call's remaining re-transcriptions.
        assertEquals("3 left", binding.tvRemainText.text.toString())
        tap(binding.btnOk, 0)
        until { server.received().any { it.get("path").asString == "translateCall" } }
        // single() also checks that exactly one translateCall request was sent.
        val sent = server.received().single { it.get("path").asString == "translateCall" }.getAsJsonObject("args")
        assertEquals("call-1", sent.get("callId").asString)
        // The request carries the language the screen currently shows.
        assertEquals(detail.viewModel.liveDecodeLanguage.value!!.localeTag, sent.get("languageCode").asString)
        // One request uses one attempt, so the shown 3 becomes 2 in the server's call data.
        assertEquals(2, call().get("transcribeRemain").asInt)
    }

    @Test
    fun changingTheLanguageSendsTheChosenLanguage() {
        val detail = openCall()
        val choices = openMoreOption<RedecodingCountryDialog>(detail, "Change transcription language")
        // Picks a language different from the current one, so the request and the screen both have
        // to change.
        val chosen = if (detail.viewModel.liveDecodeLanguage.value == LocaleOption.DE_DE) LocaleOption.FR_FR else LocaleOption.DE_DE
        tap(viewWithText(choices.binding.root, chosen.displayName)!!, 0)
        until { detail.supportFragmentManager.fragments.any { it is ConfirmCancelDialog } }
        idle(300)
        val confirm = detail.supportFragmentManager.fragments.filterIsInstance<ConfirmCancelDialog>().single()
        tap((confirm.binding as ConfirmDialogBinding).buttonConfirm, 0)
        until { server.received().any { it.get("path").asString == "redecode" } }
        val sent = server.received().single { it.get("path").asString == "redecode" }.getAsJsonObject("args")
        assertEquals("call-1", sent.get("callId").asString)
        assertEquals(chosen.localeTag, sent.get("languageCode").asString)
        // The server has stored the new language before the screen is expected to show it.
        assertEquals(chosen.localeTag, call().get("language").asString)
        // the screen takes the language once the server has answered
        until { detail.viewModel.liveDecodeLanguage.value == chosen }
        assertEquals(chosen, detail.viewModel.liveDecodeLanguage.value)
    }
}
