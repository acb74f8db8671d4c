package ai.prirolix.switch_android.ui.home.tab1

import ai.prirolix.switch_android.ui.MainActivity
import android.view.View
import app.databinding.HomeTab1Binding
import app.databinding.TabBarBinding
import app.model2.HistoryItemKind
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.Server
import testing.idle
import testing.row
import testing.rowTextsWhileLoading
import testing.startSignedIn
import testing.stopApp
import testing.tap
import testing.longPress
import testing.picture
import app.databinding.CallListItemBinding2
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

// The Recent tab's paging, favorite page and edit mode, used through its own views.
@RunWith(RobolectricTestRunner::class)
class RecentListsTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    private fun startRecent(): Pair<MainActivity, RecentFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1500)
        return main to main.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single()
    }

    private fun calls(): List<com.google.gson.JsonObject> = synchronized(server) {
        server.account("demo@example.com").getAsJsonArray("calls").map { it.asJsonObject }
    }

    // Whether the row showing this call marks it as selected (its square mark over the initial)
    private fun markedSelected(list: RecyclerView, number: String): Boolean =
        DataBindingUtil.getBinding<CallListItemBinding2>(row(list, number))!!.shareIcon.isShown

    @Test
    fun scrollingLoadsTheNextPage() {
        server.addOldCalls("demo@example.com", 25)
        val (_, recent) = startRecent()
        val list = recent.recentList!!
        val loaded = { recent.tab1ViewModel.items.count { it.viewType == HistoryItemKind.CALL && !it.rawData.isExampleCall } }
        // The first page holds 20 of the 28 calls; scrolling to its end loads the other 8 (a layout while
        // the list is still short may already have asked for them)
        assertTrue(loaded() in listOf(20, 28))
        val shown = rowTextsWhileLoading(list)
        assertEquals(28, loaded())
        // Newest first, each day under its date header
        val rows = recent.tab1ViewModel.items.filter { !it.rawData.isExampleCall }
        val dates = rows.filter { it.viewType == HistoryItemKind.CALL }.map { it.rawData.createdAt }
        assertEquals(dates.sortedDescending(), dates)
        assertTrue(rows.count { it.viewType == HistoryItemKind.DATE } >= 26)
        assertTrue(shown.toString(), shown.containsAll(listOf("01098765432", "01030000001", "01030000017", "01030000025")))
        val pages = server.received().filter { it.get("path").asString == "getCalls" && it.getAsJsonObject("args").has("createdAt") }
        assertTrue(pages.toString(), pages.any { it.getAsJsonObject("args").get("createdAt").asString.startsWith("2024-04-13") })
    }

    @Test
    fun unfavoritingRemovesACallFromTheFavoritePage() {
        val (main, recent) = startRecent()
        val binding = recent.binding as HomeTab1Binding
        tap(binding.tabLayout.getTabAt(RecentFragment.ListFilter.FAVORITE.ordinal)!!.view, 1500)
        val favorites = recent.favoriteList!!
        val shown = rowTextsWhileLoading(favorites)
        assertTrue(shown.toString(), shown.contains("01022223333") && !shown.contains("01098765432"))
        val bar = main.binding as TabBarBinding
        assertFalse(bar.tabLabel.isShown)
        // Edit mode, select the favorite call and unselect it from the favorites
        tap(binding.callIcon, 200)
        // Edit mode: the select-all bar in place of the top-bar icons, unticked while nothing is selected
        assertTrue(binding.selectAllCheckBox.isShown && !binding.searchIcon.isShown)
        assertFalse(binding.selectAllCheckBox.isChecked)
        assertEquals("0 selected", binding.selectedCountText.text.toString())
        assertFalse(markedSelected(favorites, "01022223333"))
        // Row taps reach the list after a 500 ms debounce
        tap(row(favorites, "01022223333"), 800)
        assertTrue(markedSelected(favorites, "01022223333"))
        assertEquals(View.VISIBLE, bar.tabContainer2.visibility)
        assertEquals("Deselect", bar.tabLabel.text.toString())
        tap(bar.tabContainer2, 2500)
        assertFalse(rowTextsWhileLoading(favorites).contains("01022223333"))
        assertTrue(server.received().any { it.get("path").asString == "setFavorite" && it.getAsJsonObject("args").get("callId").asString == "call-3" })
        assertFalse(calls().first { it.get("id").asString == "call-3" }.get("favorites").asBoolean)
    }

    @Test
    fun selectAllTakesEachShownCallOnceAndASecondTapClears() {
        val (_, recent) = startRecent()
        val binding = recent.binding as HomeTab1Binding
        tap(binding.callIcon, 200)
        tap(binding.selectAllCheckBox, 200)
        // The list has a date header between calls of different days; each shown call is selected once
        val shown = recent.tab1ViewModel.items.filter { it.viewType == HistoryItemKind.CALL }.map { it.rawData.id }
        assertTrue(shown.containsAll(listOf("call-1", "call-2", "call-3")))
        assertEquals(shown, recent.tab1ViewModel.selectedItems.value)
        assertEquals("${shown.size} selected", binding.selectedCountText.text.toString())
        assertTrue(binding.selectAllCheckBox.isChecked)
        tap(binding.selectAllCheckBox, 200)
        assertEquals(emptyList<String>(), recent.tab1ViewModel.selectedItems.value)
        assertEquals("0 selected", binding.selectedCountText.text.toString())
        assertFalse(binding.selectAllCheckBox.isChecked)
    }

    @Test
    fun deletingTwoSelectedCallsMovesThemToTheTrash() {
        val (main, recent) = startRecent()
        val list = recent.recentList!!
        // A long press starts edit mode with that call selected; a tap selects one more
        longPress(row(list, "01098765432"))
        idle(200)
        tap(row(list, "01022223333"), 800)
        assertEquals(listOf("call-1", "call-3"), recent.tab1ViewModel.selectedItems.value)
        assertTrue(markedSelected(list, "01098765432") && markedSelected(list, "01022223333") && !markedSelected(list, "01055554444"))
        val bar = main.binding as TabBarBinding
        picture(main.window.decorView, "recent-edit")
        assertEquals("Delete", bar.tabLabel.text.toString())
        tap(bar.tabContainer2, 2000)
        val shown = rowTextsWhileLoading(list)
        assertTrue(shown.toString(), shown.contains("01055554444") && !shown.contains("01098765432") && !shown.contains("01022223333"))
        val deleted = calls().filter { it.get("deleted").asBoolean }.map { it.get("id").asString }
        assertEquals(listOf("call-1", "call-3"), deleted)
        assertFalse(recent.tab1ViewModel.selectMode.value!!)
        // Out of edit mode: the tab bar is back and the edit bar is gone
        assertTrue(bar.firstTab.isShown && !bar.tabLabel.isShown)
    }
}
