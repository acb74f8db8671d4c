package ai.prirolix.switch_android.ui.home.tab1.timeline

import ai.prirolix.switch_android.ui.MainActivity
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CallListItemBinding
import app.databinding.TimelineBinding
import org.junit.After
import org.junit.Assert.assertEquals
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

// Tapping a caller's initial in the Recent tab opens that contact's timeline, which lists the calls with its number.
@RunWith(RobolectricTestRunner::class)
class TimelineTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    private fun idle(millis: Long = 1500) {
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

    private fun rowTexts(list: RecyclerView): List<String> {
        val seen = linkedSetOf<String>()
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            idle(60)
            seen.addAll(texts(list))
        }
        return seen.toList()
    }

    @Test
    fun theTimelineListsTheContactsCalls() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val list = main.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single().recentList!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("01098765432") }
        DataBindingUtil.getBinding<CallListItemBinding>(row)!!.durationText.performClick()
        // Row taps reach the list after a 500 ms debounce
        idle(800)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(TimelineActivity::class.java.name, next?.component?.className)
        val timeline = Robolectric.buildActivity(TimelineActivity::class.java, next).setup().get()
        idle()
        val shown = rowTexts((timeline.binding as TimelineBinding).timelineList)
        assertTrue(shown.toString(), shown.contains("Lunch meeting moved to Friday"))
        assertTrue(shown.toString(), !shown.contains("01022223333") && !shown.contains("01055554444"))
        assertTrue(server.received().any { it.get("path").asString == "sendSearch" && it.getAsJsonObject("args").get("number").asString == "01098765432" })
    }
}
