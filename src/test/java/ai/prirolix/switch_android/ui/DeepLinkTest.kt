package ai.prirolix.switch_android.ui

import ai.prirolix.switch_android.ui.call.detail.CallDetailActivity
import ai.prirolix.switch_android.ui.call.detail.NoRemainedOutboundBottomFragment
import android.content.Intent
import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.Screens
import testing.idle
import testing.startSignedIn
import testing.stopApp
import testing.tap
import testing.until

// Intents that open the main screen: the app's links (banners, notices) pick a tab or a screen, and a
// tel: CALL intent runs the gate before an outbound call.
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    private lateinit var server: Server
    private val screens = Screens()

    @After
    fun tearDown() {
        screens.close()
        stopApp(server)
    }

    private fun start(intent: Intent): MainActivity =
        screens.open(Robolectric.buildActivity(MainActivity::class.java, intent)).setup().get().also { idle() }

    private fun shownTab(main: MainActivity) =
        main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass.simpleName }
            .single { it in listOf("RecentFragment", "ContactsFragment", "KeypadFragment", "Tab4Fragment") }

    @Test
    fun aLinkOpensItsTabOrScreen() {
        server = startSignedIn("demo@example.com")
        // The link of a tab screen opens the main screen on that tab
        val main = start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setData(Uri.parse("switch://contacts")))
        assertEquals("ContactsFragment", shownTab(main))
        // Any other link the main screen gets is opened from it, here a call's detail; the last tab stays
        val next = start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setData(Uri.parse("switch://call?id=call-1")))
        assertEquals("ContactsFragment", shownTab(next))
        assertEquals(CallDetailActivity::class.java.name, shadowOf(next).nextStartedActivity.component?.className)
        assertEquals("call-1", CallDetailActivity.callId)
    }

    @Test
    fun aBannerLinkOpensItsTab() {
        server = startSignedIn("demo@example.com")
        // The server's banner links to the Contacts tab
        synchronized(server) {
            server.data().getAsJsonObject("banners").getAsJsonArray("banners")[0].asJsonObject.addProperty("screen", "contacts")
        }
        val main = start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        tap((main.binding as app.databinding.MainActivityBinding).fourthTab)
        val banners = main.supportFragmentManager.fragments.filterIsInstance<home.fragments.Tab4Fragment>().single()
            .childFragmentManager.fragments.filterIsInstance<home.fragments.BannersFragment>().single()
        val pages = (banners.binding as app.databinding.ViewPagerBinding).pager.getChildAt(0) as RecyclerView
        until { pages.childCount > 0 }
        tap(DataBindingUtil.getBinding<app.databinding.ProfileImageBinding>(pages.getChildAt(0))!!.imageView, 0)
        // The link opens the main screen anew, on the Contacts tab
        val next = shadowOf(main).nextStartedActivity
        assertEquals("switch://contacts", next.dataString)
        assertEquals("ContactsFragment", shownTab(start(next)))
    }

    @Test
    fun aCallIntentShowsTheGateBeforeCalling() {
        // The seeded user with no minutes left: the gate shows the no-minutes sheet, no call starts
        server = startSignedIn("nominutes@example.com")
        val main = start(Intent(Intent.ACTION_CALL, Uri.parse("tel:01022223333")))
        assertTrue(main.supportFragmentManager.fragments.any { it is NoRemainedOutboundBottomFragment && it.isAdded })
        assertEquals("RecentFragment", shownTab(main))
        assertEquals("01022223333", main.binding.let { it as app.databinding.MainActivityBinding }.viewModel!!.dialedNumber.value)
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }
}
