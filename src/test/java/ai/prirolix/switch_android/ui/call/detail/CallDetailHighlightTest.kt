/*
 * Covers the path from the transcript's highlight option to the highlight list and back. One test
 * taps the overview while the server is blocked and checks that nothing opens until the call data
 * has loaded. The other sets a highlight through the long-press option dialog, checks it on the
 * server and in the list, clears it in the list's edit mode, and passes the list's result back to
 * the detail screen by hand. It ends by reopening the list to confirm it is empty.
 */
package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.MainActivity
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import ai.prirolix.switch_android.ui.call.detail.DetailSteps.openCall
import android.widget.CheckBox
import app.databinding.CallDetailBinding4
import app.databinding.CallDetailHighlightBinding4
import app.databinding.ChatBubbleOptionBinding2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Server
import testing.idle
import testing.longPress
import testing.nextScreen
import testing.row
import testing.rowWithText
import testing.startSignedIn
import testing.stopApp
import testing.texts
import testing.until
import testing.tap
import testing.views

// A highlight set on a sentence shows in the highlight list; clearing it there removes it.
@RunWith(RobolectricTestRunner::class)
class CallDetailHighlightTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    /**
     * Returns the sentence strings of call-1's stored highlights, read under the server's lock.
     */
    private fun serverHighlights() = synchronized(server) {
        server.account("demo@example.com").getAsJsonArray("calls").map { it.asJsonObject }
            .first { it.get("id").asString == "call-1" }.getAsJsonArray("highlights").map { it.asJsonObject.get("sentence").asString }
    }

    @Test
    fun highlightsTappedBeforeTheCallHasLoadedOpensNothing() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1500)
        // Taps the Recent list row showing the number, which starts the detail screen that
        // nextScreen then picks up.
        tap(row(main.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single().recentList!!, "01098765432"))
        val next = nextScreen(main)!!
        // The server answers nothing while the test holds it, so the call is still loading at the tap
        val detail = synchronized(server) {
            // The activity comes out through also, so the lock is held until after the first tap
            // and the call cannot have loaded yet.
            Robolectric.buildActivity(CallDetailActivity::class.java, next).setup().get().also {
                tap((it.binding as CallDetailBinding4).textOverview)
            }
        }
        // Nothing is started while callData is still null.
        assertNull(shadowOf(detail).nextStartedActivity)
        // Once loaded, the tap opens the highlight list
        until { detail.viewModel.callData != null }
        tap((detail.binding as CallDetailBinding4).textOverview)
        assertEquals(CallDetailHighlightActivity::class.java.name, nextScreen(detail)?.component?.className)
    }

    @Test
    fun highlightShowsInTheListAndClearingRemovesIt() {
        val detail = openCall()
        val binding = detail.binding as CallDetailBinding4
        // A long press on the transcript row opens the option dialog found below.
        longPress(rowWithText(binding.callList, "Yes, go ahead.")!!)
        idle(500)
        val options = detail.supportFragmentManager.fragments.filterIsInstance<ChatBubbleOptionDialogFragment>().single()
        tap((options.binding as ChatBubbleOptionBinding2).highlightButton)
        // The toast shows the highlight call has finished, so the server copy can be checked next.
        until { ShadowToast.getTextOfLatestToast() == detail.getString(R.string.applyHighlight) }
        assertEquals(listOf("Yes, go ahead."), serverHighlights())

        // the highlight list shows the sentence
        tap(binding.textOverview)
        val open = nextScreen(detail)!!
        // The list screen is built from the intent the detail screen started.
        val list = Robolectric.buildActivity(CallDetailHighlightActivity::class.java, open).setup().get()
        idle(500)
        val rows = list.binding.list
        assertTrue(texts(rows).toString(), texts(rows).contains("Yes, go ahead."))

        // edit mode, tick the row, clear
        val top = list.binding as CallDetailHighlightBinding4
        tap(top.editView)
        // Picks the list child whose texts contain the sentence, then ticks its single CheckBox.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { texts(it).contains("Yes, go ahead.") }
        tap(views(row).filterIsInstance<CheckBox>().single())
        tap(top.actionView)
        // The action button closes the list with a result.
        assertTrue(list.isFinishing)
        // The list's result code and intent are handed to the detail screen, answering the request
        // made with open; the clear then follows.
        shadowOf(detail).receiveResult(open, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        until { ShadowToast.getTextOfLatestToast() == detail.getString(R.string.allClearHighlight) }
        assertEquals(emptyList<String>(), serverHighlights())
        // Only checks that a getHighlight request appears somewhere in the log.
        assertTrue(server.received().any { it.get("path").asString == "getHighlight" })

        // the list is empty now
        tap(binding.textOverview)
        // A fresh list is built from the next intent the detail screen starts, so it shows the
        // state after the clear.
        val again = Robolectric.buildActivity(CallDetailHighlightActivity::class.java, nextScreen(detail)!!).setup().get()
        idle(500)
        assertFalse(texts(again.binding.list).contains("Yes, go ahead."))
    }
}
