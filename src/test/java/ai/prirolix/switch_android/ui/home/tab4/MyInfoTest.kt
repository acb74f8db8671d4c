package ai.prirolix.switch_android.ui.home.tab4

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.MainActivity
import ai.prirolix.switch_android.ui.notices.NoticesActivity
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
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

// The My-info tab of a signed-in user shows the plan and usage the server holds; its notice list
// shows the server's notices.
@RunWith(RobolectricTestRunner::class)
class MyInfoTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    private fun idle(millis: Long = 1000) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun myInfoShowsPlanUsageAndNotices() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        (main.binding as app.databinding.MainActivityBinding).fourthTab.performClick()
        idle()
        val usage = main.supportFragmentManager.fragments.first { it.isVisible }
            .childFragmentManager.fragments.filterIsInstance<UsagePlanFragment>().single().requireView()
        assertEquals("Free", usage.findViewById<TextView>(R.id.tvName)!!.text.toString())
        // 3000 of 3600 seconds left, 35000 of 36000 seconds of storage
        assertEquals("50 left", usage.findViewById<TextView>(R.id.tvOutboundRemain)!!.text.toString())
        assertEquals("584 left", usage.findViewById<TextView>(R.id.tvStorageRemain)!!.text.toString())
        assertTrue(server.received().any { it.get("path").asString == "fetchUser" })

        // The tab's notice entry opens the list through the navigator
        ActivityNavigator(main, null).toNoticeList().start()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(NoticesActivity::class.java.name, next.component?.className)
        val notices = Robolectric.buildActivity(NoticesActivity::class.java, next).setup().get()
        idle()
        val list = (notices.binding as app.databinding.NoticesBinding).noticesList
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(server.received().any { it.get("path").asString == "fetchPoints" })
    }
}
