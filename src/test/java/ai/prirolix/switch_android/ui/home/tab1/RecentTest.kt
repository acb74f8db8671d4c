package ai.prirolix.switch_android.ui.home.tab1

import ai.prirolix.switch_android.ui.MainActivity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.CallSessionRepository
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.startBackend
import testing.startSignedIn
import testing.stopApp

// The Recent tab of a signed-in user lists the calls the server holds; the missed page lists the missed one.
@RunWith(RobolectricTestRunner::class)
class RecentTest {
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

    // Scrolls a list from top to bottom and collects the texts its rows show
    private fun rowTexts(list: RecyclerView?): List<String> {
        val seen = linkedSetOf<String>()
        for (position in 0 until (list?.adapter?.itemCount ?: 0)) {
            list!!.scrollToPosition(position)
            idle(60)
            seen.addAll(texts(list))
        }
        return seen.toList()
    }

    @Test
    fun theRecentTabListsTheServersCalls() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val recent = main.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single()
        val shown = rowTexts(recent.recentList)
        assertTrue(shown.toString(), shown.containsAll(listOf("01098765432", "01055554444", "01022223333")))
        assertTrue(shown.contains("Lunch meeting moved to Friday"))
        // The missed page holds the missed call only
        val tabs = (recent.binding as app.databinding.HomeTabsBinding).tabLayout
        tabs.getTabAt(RecentFragment.ListFilter.ABSENT.ordinal)!!.select()
        idle()
        val missed = rowTexts(recent.absentList)
        assertTrue(missed.toString(), missed.contains("01055554444") && !missed.contains("01098765432"))
        assertTrue(server.received().any { it.get("path").asString == "getCalls" && it.getAsJsonObject("args").get("absent")?.asString == "true" })
    }
}
