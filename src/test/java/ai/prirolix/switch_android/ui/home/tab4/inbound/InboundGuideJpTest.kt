/*
 * Stores two preferences in setUp, the server choice and the forwarding flag, and then launches
 * MainActivity directly. The test finds the Japanese forwarding banner in the Recent tab's
 * carousel by its drawable and taps it. The tap starts InboundCallSettingJpActivity, which is
 * built from that intent. Its title must show the forwarding number, and its docomo row must start
 * WebViewActivity with docomo's localized link in the data extra.
 */
package ai.prirolix.switch_android.ui.home.tab4.inbound

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.MainActivity
import ai.prirolix.switch_android.ui.common.WebViewActivity
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import app.databinding.HomeTabsBinding
import app.databinding.InboundCallSettingJpBinding
import app.model2.ExternalLink
import app.prefs.PrefKey
import app.prefs.UserPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.idle
import testing.open
import testing.picture
import testing.startSignedIn
import testing.stopApp
import testing.tap

// On the Japanese server, a user whose calls are forwarded taps the Recent tab's forwarding banner: the
// guide shows the number in the app to forward to, and a carrier's row opens that carrier's page.
@RunWith(RobolectricTestRunner::class)
class InboundGuideJpTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
        val prefs = GlobalContext.get().get<UserPrefs>()
        // Both preferences are written before MainActivity is built, so the app reads them when it
        // starts.
        prefs.put(PrefKey.SERVER_URL, "REALJP")
        prefs.put(PrefKey.IS_FORWARDING, true)
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    @Test
    fun theForwardingBannerOpensTheGuideAndACarriersPage() {
        // idle(1500) lets the Recent tab load before its fragment is looked up; single fails if
        // there is not exactly one.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle(1500) }
        val recent = main.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single()
        val carousel = (recent.binding as HomeTabsBinding).itemRecyclerView
        @Suppress("UNCHECKED_CAST")
        val banner = (carousel.adapter as ui.adapter.ListAdapter<RecentFragment.NewbiBanner>).items
            .indexOfFirst { it.img == R.drawable.img_recent_banner_04_ja }
        // The banners show while the call list sits at its top
        recent.recentList!!.scrollToPosition(0)
        idle(400)
        // findViewHolderForAdapterPosition returns null for a position that has no bound view,
        // hence the scroll to the banner's index first.
        carousel.scrollToPosition(banner)
        idle(100)
        tap(carousel.findViewHolderForAdapterPosition(banner)!!.itemView)

        val guide = open(InboundCallSettingJpActivity::class.java, shadowOf(main).nextStartedActivity)
        idle(300)
        picture(guide.window.decorView, "inboundGuideJp")
        val binding = guide.binding as InboundCallSettingJpBinding
        assertEquals("07012345678", binding.titleText.text.toString())
        tap(binding.docomoOption)
        val page = shadowOf(guide).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        // The page address travels in the data string extra and must equal docomo's localized
        // link.
        assertEquals(ExternalLink.docomo.getLocalizedUrl(), page.getStringExtra("data"))
    }
}
