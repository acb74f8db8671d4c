package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.ui.call.detail.DetailSteps.openCall
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import app.databinding.CallDetailBinding4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Server
import testing.idle
import testing.startSignedIn
import testing.stopApp
import testing.until
import testing.viewWithText
import testing.tap
import org.junit.Assert.assertFalse

// Searching a word in the transcript counts its matches; the arrows move between them.
@RunWith(RobolectricTestRunner::class)
// a phone tall enough to show several sentences above the player
@Config(qualifiers = "w360dp-h760dp")
class CallDetailSearchTest {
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
    fun searchingAWordMovesBetweenItsMatches() {
        val detail = openCall()
        val binding = detail.binding as CallDetailBinding4
        // outside search mode neither the empty text nor the match count shows
        assertFalse(binding.emptyText.isShown)
        assertFalse(binding.textSearchCount.isShown)
        tap(binding.imageSearch, 500)
        binding.searchInput.setText("go")
        binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        until { binding.textSearchCount.text.toString() == "1/2" }
        // "go" is in the first two sentences: the first match is shown
        assertEquals("1/2", binding.textSearchCount.text.toString())
        tap(binding.imageSearchDown, 0)
        // the row of the second match shakes (checked after each main-thread task, as the frame that draws it ends it)
        val looper = shadowOf(Looper.getMainLooper())
        var shook = false
        val deadline = System.currentTimeMillis() + 10_000
        while (!shook && System.currentTimeMillis() < deadline) {
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
            var row = viewWithText(binding.callList, "Yes, go ahead.")
            while (row != null && row.parent !== binding.callList) row = row.parent as? View
            shook = row?.animation != null
        }
        assertTrue(shook)
        until { binding.textSearchCount.text.toString() == "2/2" }
        assertEquals("2/2", binding.textSearchCount.text.toString())
        tap(binding.imageSearchUp)
        until { binding.textSearchCount.text.toString() == "1/2" }
        assertEquals("1/2", binding.textSearchCount.text.toString())
    }
}
