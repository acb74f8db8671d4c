package ai.prirolix.switch_android.ui.home.tab1

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.MainActivity
import ai.prirolix.switch_android.ui.call.detail.CallDetailActivity
import ai.prirolix.switch_android.ui.common.IamPortCardRegisterActivity
import ai.prirolix.switch_android.ui.home.TutorialActivity
import ai.prirolix.switch_android.ui.notices.NoticesActivity
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.CallListItemBinding2
import app.databinding.HomeTab1Binding
import app.databinding.HomeTabsBinding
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
import testing.idle
import testing.open
import testing.picture
import testing.pullDown
import testing.rowTexts
import testing.simHolds
import testing.startSignedIn
import testing.stopApp
import testing.tap
import testing.texts
import ui.adapter.ListAdapter

// The Recent tab's notice card and banner carousel, the share and call-back buttons of a call row, and the reloads
// of the lists (after a card registration, and on a pull).
@RunWith(RobolectricTestRunner::class)
class RecentActionsTest {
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

    // The item view at this position of a list, scrolled into view
    private fun itemAt(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        idle(100)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theNoticeCardShowsTheNewestAlarmAndATapOpensTheNotices() {
        // A newer alarm of the user's than the seed's missed call
        synchronized(server) {
            val alarms = server.data().getAsJsonArray("alarms")
            alarms.add(alarms[0].deepCopy().asJsonObject.apply {
                addProperty("id", "alarm-2")
                addProperty("title", "Your plan renews tomorrow")
                addProperty("createdAt", "2024-06-01T09:00:00.000Z")
                addProperty("type", "EVENT")
            })
        }
        val (main, recent) = startRecent()
        val tab = recent.binding as HomeTab1Binding
        picture(main.window.decorView, "recent-notice")
        assertTrue(tab.cardView.isShown)
        assertEquals(listOf("Event", "Your plan renews tomorrow"), texts(tab.cardView))
        tap(tab.navLayout, 800)
        assertEquals(NoticesActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    @Test
    fun theBannerCarouselShowsTheBannersAndATapOpensItsTarget() {
        val (main, recent) = startRecent()
        val carousel = (recent.binding as HomeTabsBinding).itemRecyclerView
        @Suppress("UNCHECKED_CAST")
        val banners = (carousel.adapter as ListAdapter<RecentFragment.NewbiBanner>).items
        // The seed account is verified without a US number: the three basic banners
        assertEquals(listOf("img_recent_banner_01_en", "img_recent_banner_02_en", "img_recent_banner_03_en"),
            banners.map { main.resources.getResourceEntryName(it.img) })
        val tutorial = banners.indexOfFirst { it.img == R.drawable.img_recent_banner_01_en }
        // The banners show while the call list sits at its top
        recent.recentList!!.scrollToPosition(0)
        idle(400)
        tap(itemAt(carousel, tutorial), 800)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(TutorialActivity::class.java.name, next?.component?.className)
    }

    // Taps the carousel's banner that shows this image, with the call list at its top
    private fun tapBanner(recent: RecentFragment, img: Int) {
        val carousel = (recent.binding as HomeTabsBinding).itemRecyclerView
        @Suppress("UNCHECKED_CAST")
        val banners = (carousel.adapter as ListAdapter<RecentFragment.NewbiBanner>).items
        recent.recentList!!.scrollToPosition(0)
        idle(400)
        tap(itemAt(carousel, banners.indexOfFirst { it.img == img }), 1500)
    }

    @Test
    fun theSampleCallBannerShowsTheSampleCall() {
        val (main, recent) = startRecent()
        tapBanner(recent, R.drawable.img_recent_banner_02_en)
        val detail = open(CallDetailActivity::class.java, shadowOf(main).nextStartedActivity)
        idle(2000)
        assertTrue(rowTexts(detail.binding.callList).contains("Every call you make is turned into text."))
    }

    @Test
    fun theCallBotBannerCallsTheBot() {
        simHolds("+821012345678")
        val (main, recent) = startRecent()
        tapBanner(recent, R.drawable.img_recent_banner_03_en)
        val dial = shadowOf(main.application).nextStartedService
        assertEquals("Voip.CALL_OUTGOING", dial?.action)
        assertEquals("01000000000", dial.getStringExtra("EXTRA_PHONE_NUMBER")?.replace("-", ""))
    }

    // The binding of the list row that shows this text
    private fun rowOf(list: RecyclerView, text: String): CallListItemBinding2 {
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            val row = itemAt(list, position)
            if (texts(row).contains(text)) return DataBindingUtil.getBinding(row)!!
        }
        throw AssertionError("No row shows $text")
    }

    @Test
    fun theShareButtonOfASharedCallSharesItsLink() {
        val url = synchronized(server) {
            val call = server.account("demo@example.com").getAsJsonArray("calls")[0].asJsonObject
            call.addProperty("shared", true)
            call.addProperty("sharedUrl", server.baseUrl() + "share/call-1")
            call.get("sharedUrl").asString
        }
        val (main, recent) = startRecent()
        val row = rowOf(recent.recentList!!, "01098765432")
        assertEquals(View.VISIBLE, row.directionIcon.visibility)
        tap(row.directionIcon, 800)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theCallBackButtonCallsTheNumberThroughTheSipService() {
        // A phone whose SIM holds the signed-in user's number
        simHolds("+821012345678")
        val (main, recent) = startRecent()
        // The row's call-back button
        val row = rowOf(recent.recentList!!, "01022223333")
        tap(row.tagIcon, 1500)
        // The plan checks pass for the seed account: the calls are synced and the SIP service dials
        assertTrue(server.received().any { it.get("path").asString == "syncCalls" })
        val dial = shadowOf(main.application).nextStartedService
        assertEquals("Voip.CALL_OUTGOING", dial?.action)
        assertEquals("01022223333", dial.getStringExtra("EXTRA_PHONE_NUMBER")?.replace("-", ""))
    }

    @Test
    fun registeringACardReloadsTheLists() {
        val (main, recent) = startRecent()
        val shown = { recent.tab1ViewModel.items.map { it.rawData.id } }
        // A call reaches the server while the tab is open: the list does not show it yet
        server.addOldCalls("demo@example.com", 1)
        synchronized(server) {
            server.account("demo@example.com").getAsJsonArray("calls").last().asJsonObject
                .addProperty("createdAt", "2024-05-04T10:00:00.000Z")
        }
        idle(500)
        assertFalse(shown().contains("call-old-1"))
        // Card registration ends with RESULT_OK under request 105; the main screen hands it to its tabs
        main.startActivityForResult(Intent(main, IamPortCardRegisterActivity::class.java), 105)
        val request = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null)
        idle(1500)
        // The reloaded list shows it first among the calls, above the seed's newest
        assertTrue(shown().toString(), shown().indexOf("call-old-1") in 0 until shown().indexOf("call-1"))
        assertTrue(rowOf(recent.recentList!!, "01030000001").root.isShown)
    }

    @Test
    fun pullingTheListDownReloadsIt() {
        val (_, recent) = startRecent()
        val shown = { recent.tab1ViewModel.items.map { it.rawData.id } }
        // A call reaches the server while the tab is open; a pull on the list brings it
        server.addOldCalls("demo@example.com", 1)
        synchronized(server) {
            server.account("demo@example.com").getAsJsonArray("calls").last().asJsonObject
                .addProperty("createdAt", "2024-05-04T10:00:00.000Z")
        }
        idle(500)
        assertFalse(shown().contains("call-old-1"))
        val page = generateSequence(recent.recentList!!.parent) { it.parent }.filterIsInstance<SwipeRefreshLayout>().first()
        pullDown(page)
        idle(1500)
        assertTrue(shown().toString(), shown().indexOf("call-old-1") in 0 until shown().indexOf("call-1"))
        assertFalse(page.isRefreshing)
    }
}
