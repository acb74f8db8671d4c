package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.ui.call.detail.DetailSteps.openCall
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.databinding.CallDetailBinding4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server
import testing.idle
import testing.rowWithText
import testing.startSignedIn
import testing.stopApp
import testing.until
import testing.viewWithText
import testing.tap
import com.google.gson.JsonParser

// The keyword chips show the call's keywords from the server; tapping one marks it in the transcript,
// and tapping another marks that one as well.
@RunWith(RobolectricTestRunner::class)
// a phone tall enough to show the whole transcript, so its rows are redrawn in place
@Config(qualifiers = "w360dp-h760dp")
class CallDetailKeywordTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
        // a second keyword of the call, in the same sentence
        synchronized(server) {
            server.account("demo@example.com").getAsJsonArray("calls").map { it.asJsonObject }.first { it.get("id").asString == "call-1" }
                .getAsJsonArray("keywords").add(JsonParser.parseString("{\"id\": \"k2\", \"keyword\": \"lunch\"}"))
        }
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    @Test
    fun tappingAKeywordMarksItInTheTranscript() {
        val detail = openCall()
        until { detail.supportFragmentManager.fragments.any { it is CallDetailKeywordFragment } }
        val chips = detail.supportFragmentManager.fragments.filterIsInstance<CallDetailKeywordFragment>().single()
        val chip = viewWithText(chips.view, "Friday") as TextView
        assertTrue(!chip.isSelected)
        tap(chip, 500)
        assertTrue((viewWithText(chips.view, "Friday") as TextView).isSelected)
        assertEquals(listOf("Friday"), detail.keywords)
        val row = rowWithText((detail.binding as CallDetailBinding4).callList, "Let us move lunch to Friday.") as TextView
        val text = row.text as Spanned
        val marks = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
        assertEquals(1, marks.size)
        assertEquals("Friday", text.substring(text.getSpanStart(marks[0]), text.getSpanEnd(marks[0])))

        // a second chip marks its word too and keeps the first one's marks
        tap(viewWithText(chips.view, "lunch")!!, 500)
        assertTrue((viewWithText(chips.view, "lunch") as TextView).isSelected)
        assertEquals(setOf("Friday", "lunch"), detail.keywords.toSet())
        val both = (rowWithText((detail.binding as CallDetailBinding4).callList, "Let us move lunch to Friday.") as TextView).text as Spanned
        assertEquals(setOf("Friday", "lunch"), both.getSpans(0, both.length, ForegroundColorSpan::class.java).map { both.substring(both.getSpanStart(it), both.getSpanEnd(it)) }.toSet())
    }
}
