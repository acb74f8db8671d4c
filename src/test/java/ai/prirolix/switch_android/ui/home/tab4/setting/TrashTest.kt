package ai.prirolix.switch_android.ui.home.tab4.setting

import ai.prirolix.switch_android.ui.MainActivity
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.TrashActivityBinding
import app.databinding.Tab4FragmentBinding2
import com.google.gson.JsonObject
import home.fragments.Tab4Fragment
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
import testing.startSignedIn
import testing.stopApp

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
            server.account("demo@example.com").getAsJsonArray("calls").map { it as JsonObject }
                .filter { it.get("id").asString != "call-2" }.forEach { it.addProperty("deleted", true) }
        }
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    private fun idle(millis: Long = 1000) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    // Scrolls a list from top to bottom and collects the texts its rows show
    private fun rowTexts(list: RecyclerView): List<String> {
        val seen = linkedSetOf<String>()
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            idle(60)
            seen.addAll(texts(list))
        }
        return seen.toList()
    }

    // The row that shows this number
    private fun row(list: RecyclerView, number: String): View {
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            idle(60)
            val row = list.findViewHolderForAdapterPosition(position)?.itemView
            if (row != null && texts(row).contains(number)) return row
        }
        throw AssertionError("no row shows $number")
    }

    private fun confirm(activity: TrashActivity, text: String) {
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        find(dialog.dialog!!.window!!.decorView, text)!!.performClick()
        idle()
    }

    private fun serverCalls() = synchronized(server) {
        server.account("demo@example.com").getAsJsonArray("calls").map { it as JsonObject }.associateBy { it.get("id").asString }
    }

    @Test
    fun trashListsRestoresAndDeletesForever() {
        val mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainController.get()
        idle()
        (main.binding as app.databinding.MainActivityBinding).fourthTab.performClick()
        idle()
        val tab4 = main.supportFragmentManager.fragments.filterIsInstance<Tab4Fragment>().single()
        (tab4.binding as Tab4FragmentBinding2).settingsIcon.performClick()
        val settings = Robolectric.buildActivity(AppSettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle(300)
        find(settings.window.decorView, "Trash")!!.performClick()
        val trashController = Robolectric.buildActivity(TrashActivity::class.java, shadowOf(settings).nextStartedActivity).setup()
        val trash = trashController.get()
        idle()
        val binding = trash.binding as TrashActivityBinding
        val list = binding.trashList
        val shown = rowTexts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("01098765432", "01022223333")) && !shown.contains("01055554444"))

        // Select mode, pick call 1, restore it
        binding.selectAllButton.performClick()
        idle(200)
        row(list, "01098765432").performClick()
        idle(800) // row clicks are debounced
        binding.restoreLayout.performClick()
        idle(200)
        confirm(trash, "Restore")
        assertFalse(serverCalls().getValue("call-1").get("deleted").asBoolean)
        assertFalse(rowTexts(list).contains("01098765432"))

        // Pick call 3 and delete it forever
        binding.selectAllButton.performClick()
        idle(200)
        row(list, "01022223333").performClick()
        idle(800)
        binding.deleteLayout.performClick()
        idle(200)
        confirm(trash, "Delete permanently")
        assertFalse(serverCalls().containsKey("call-3"))
        assertTrue(server.received().any { it.get("path").asString == "deleteCall" })

        // Back on the Recent tab, pulling the list down shows the restored call again
        trash.finish()
        settings.finish()
        mainController.pause().resume()
        (main.binding as app.databinding.MainActivityBinding).firstTab.performClick()
        idle()
        val recent = main.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single()
        var pull: View? = recent.recentList
        while (pull !is SwipeRefreshLayout) pull = pull!!.parent as View
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle(1500)
        val recentShown = rowTexts(recent.recentList!!)
        assertTrue(recentShown.toString(), recentShown.contains("01098765432"))
    }
}
