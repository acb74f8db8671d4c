/*
 * Long-pressing a transcript row opens the options dialog. Its edit button starts the edit
 * activity, which the test builds from the captured intent. The test changes the text and saves,
 * then reads the server's stored transcript under its lock. Finally it hands the edit screen's
 * result back to the detail screen and checks that the row shows the new sentence.
 */
package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.ui.call.detail.DetailSteps.openCall
import app.databinding.CallDetailBinding4
import app.databinding.CallDetailTextEditBinding
import app.databinding.ChatBubbleOptionBinding2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.idle
import testing.longPress
import testing.nextScreen
import testing.rowWithText
import testing.startSignedIn
import testing.stopApp
import testing.until
import testing.tap

// Editing a sentence of the transcript saves the new text on the server and shows it.
@RunWith(RobolectricTestRunner::class)
class CallDetailTextEditTest {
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
    fun editingASentenceSavesTheNewText() {
        val detail = openCall()
        val binding = detail.binding as CallDetailBinding4
        longPress(rowWithText(binding.callList, "Yes, go ahead.")!!)
        idle(500)
        val options = detail.supportFragmentManager.fragments.filterIsInstance<ChatBubbleOptionDialogFragment>().single()
        tap((options.binding as ChatBubbleOptionBinding2).editButton)
        // The started intent is only recorded, so the edit activity is built from it by hand.
        val open = nextScreen(detail)!!
        val edit = Robolectric.buildActivity(CallDetailTextEditActivity::class.java, open).setup().get()
        idle(300)
        val editBinding = edit.binding as CallDetailTextEditBinding
        assertEquals("Yes, go ahead.", editBinding.inputField.text.toString())
        editBinding.inputField.setText("Yes, please go ahead.")
        idle(300)
        // Saving is expected to finish the edit screen once the server has taken the text.
        tap(editBinding.saveButton, 0)
        until { edit.isFinishing }
        assertTrue(edit.isFinishing)
        val saved = synchronized(server) {
            server.account("demo@example.com").getAsJsonArray("calls").map { it.asJsonObject }
                .first { it.get("id").asString == "call-1" }.getAsJsonArray("transcriptions").map { it.asJsonObject.get("transcript").asString }
        }
        assertTrue(saved.toString(), saved.contains("Yes, please go ahead."))
        // The edit screen's result code and intent are passed to the detail screen by hand. The
        // detail list only shows the new sentence after it receives them.
        shadowOf(detail).receiveResult(open, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        idle(500)
        assertNotNull(rowWithText(binding.callList, "Yes, please go ahead."))
    }
}
