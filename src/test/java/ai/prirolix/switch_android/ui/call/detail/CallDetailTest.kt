package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.ui.MainActivity
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import android.app.Activity
import android.content.Intent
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
import org.junit.Assert.assertEquals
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

// Tapping a call in the Recent tab opens its detail screen, which shows the transcript the server holds.
@RunWith(RobolectricTestRunner::class)
class CallDetailTest {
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
    private fun rowTexts(list: RecyclerView): List<String> {
        val seen = linkedSetOf<String>()
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            idle(60)
            seen.addAll(texts(list))
        }
        return seen.toList()
    }

    private fun waitForNextScreen(activity: Activity): Intent? {
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline) {
            idle(20)
            shadowOf(activity).nextStartedActivity?.let { return it }
        }
        return null
    }

    @Test
    fun tappingACallShowsItsTranscript() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val list = main.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single().recentList!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("01098765432") }
        row.performClick()
        val next = waitForNextScreen(main)
        assertEquals(CallDetailActivity::class.java.name, next?.component?.className)
        val detail = Robolectric.buildActivity(CallDetailActivity::class.java, next).setup().get()
        idle(2000)
        val bubbles = rowTexts(detail.binding.callList)
        assertTrue(bubbles.toString(), bubbles.containsAll(listOf("Hello, is this a good time?", "Yes, go ahead.")))
        assertTrue(server.received().any { it.get("path").asString == "getCall" && it.getAsJsonObject("args").get("callId")?.asString == "call-1" })
    }
}
