/*
 * Seeds the demo account so that every call except call-2 is flagged deleted, then opens the trash
 * from settings. The test checks by number text that only those calls are listed. It restores one
 * selected row, then deletes another forever, checking the server's calls through serverCalls
 * after each. Finally it closes the trash and settings, resumes MainActivity and switches to the
 * Recent tab. There it calls the pull-to-refresh listener directly and expects the restored call
 * in the list.
 */
package ai.prirolix.switch_android.ui.home.tab4.setting

import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.TrashActivityBinding
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.clickInDialog
import testing.idle
import testing.openMyInfoTab
import testing.openSettings
import testing.row
import testing.rowTexts
import testing.startSignedIn
import testing.stopApp
import testing.tap
import testing.picture
import testing.viewWithText

// The trash, opened from the settings screen, lists the deleted calls; restoring one brings it back
// to the Recent tab, and deleting one forever removes it from the server.
@RunWith(RobolectricTestRunner::class)
class TrashTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
        // Calls 1 and 3 were deleted earlier
        synchronized(server) {
            // Flags the server's call objects in place; call-1 and call-3 are the calls the test
            // acts on below.
            server.account("demo@example.com").getAsJsonArray("calls").map { it as JsonObject }
                .filter { it.get("id").asString != "call-2" }.forEach { it.addProperty("deleted", true) }
        }
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    /**
     * Maps each call by id: a call deleted forever is absent, while a trashed or restored call
     * keeps its deleted flag.
     */
    private fun serverCalls() = synchronized(server) {
        server.account("demo@example.com").getAsJsonArray("calls").map { it as JsonObject }.associateBy { it.get("id").asString }
    }

    @Test
    fun trashListsRestoresAndDeletesForever() {
        val mainController = openMyInfoTab()
        val main = mainController.get()
        val settings = openSettings(main)
        tap(viewWithText(settings.window.decorView, "Trash")!!)
        val trashController = Robolectric.buildActivity(TrashActivity::class.java, shadowOf(settings).nextStartedActivity).setup()
        val trash = trashController.get()
        idle()
        val binding = trash.binding as TrashActivityBinding
        val list = binding.trashList
        val shown = rowTexts(list)
        // The numbers identify the calls, as the steps below show: 01098765432 is call-1,
        // 01022223333 is call-3, and 01055554444 is call-2, which was never deleted.
        assertTrue(shown.toString(), shown.containsAll(listOf("01098765432", "01022223333")) && !shown.contains("01055554444"))

        // Select mode, pick call 1, restore it
        picture(list, "trash")
        tap(binding.selectAllButton, 200)
        // Select mode opens with nothing selected: the select-all box unticked, offering to select all
        assertFalse(binding.selectAllCheckBox.isChecked)
        assertEquals("Select all", binding.selectAllCheckBox.text.toString())
        tap(row(list, "01098765432"), 800) // row clicks are debounced
        picture(list, "trash-select")
        tap(binding.restoreLayout, 200)
        clickInDialog(trash, "Restore")
        // Restoring sets deleted to false rather than removing the flag.
        assertFalse(serverCalls().getValue("call-1").get("deleted").asBoolean)
        assertFalse(rowTexts(list).contains("01098765432"))

        // Pick call 3 and delete it forever
        tap(binding.selectAllButton, 200)
        tap(row(list, "01022223333"), 800)
        tap(binding.deleteLayout, 200)
        clickInDialog(trash, "Delete permanently")
        // Deleting forever removes the call from the account entirely, through a deleteCall
        // request.
        assertFalse(serverCalls().containsKey("call-3"))
        assertTrue(server.received().any { it.get("path").asString == "deleteCall" })

        // Back on the Recent tab, pulling the list down shows the restored call again
        trash.finish()
        settings.finish()
        // pause then resume brings MainActivity back to the foreground after the two screens above
        // it have finished.
        mainController.pause().resume()
        tap((main.binding as app.databinding.MainActivityBinding).firstTab)
        val recent = main.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single()
        var pull: View? = recent.recentList
        // Walks up the parents of the list until it reaches the SwipeRefreshLayout around it.
        while (pull !is SwipeRefreshLayout) pull = pull!!.parent as View
        // The refresh listener is a private field of SwipeRefreshLayout, so reflection reads it
        // and onRefresh is called directly instead of simulating a drag.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // idle(1500) gives the refreshed list time to load before its rows are read.
        idle(1500)
        val recentShown = rowTexts(recent.recentList!!)
        assertTrue(recentShown.toString(), recentShown.contains("01098765432"))
    }
}
