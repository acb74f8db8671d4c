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
import server.Server
import testing.idle
import testing.rowWithText
import testing.startSignedIn
import testing.stopApp
import testing.until
import testing.viewWithText

// The keyword chips show the call's keywords from the server; tapping one marks it in the transcript.
@RunWith(RobolectricTestRunner::class)
class CallDetailKeywordTest {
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
    fun tappingAKeywordMarksItInTheTranscript() {
        val detail = openCall()
        until { detail.supportFragmentManager.fragments.any { it is CallDetailKeywordFragment } }
        val chips = detail.supportFragmentManager.fragments.filterIsInstance<CallDetailKeywordFragment>().single()
        val chip = viewWithText(chips.view, "Friday") as TextView
        assertTrue(!chip.isSelected)
        chip.performClick()
        idle(500)
        assertTrue((viewWithText(chips.view, "Friday") as TextView).isSelected)
        assertEquals(listOf("Friday"), detail.keywords)
        val row = rowWithText((detail.binding as CallDetailBinding4).callList, "Let us move lunch to Friday.") as TextView
        val text = row.text as Spanned
        val marks = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
        assertEquals(1, marks.size)
        assertEquals("Friday", text.substring(text.getSpanStart(marks[0]), text.getSpanEnd(marks[0])))
    }
}
