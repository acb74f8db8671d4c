/*
 * Covers the sheets the call-detail screen opens over the transcript. The shown helper finds a
 * sheet among the activity's fragments. openLowerCall reaches a call that may be off screen in the
 * Recent list. The intro test pages through the intro sheet and the usage tip, checks that both
 * flags are stored in UserPrefs, and reopens the call to see neither again. The other two tests
 * check the paywall from the download button and the storage sheet for a call without a recording.
 */
package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.MainActivity
import ai.prirolix.switch_android.ui.call.detail.DetailSteps.openCall
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import android.view.View
import app.databinding.CallDetailControlBinding2
import app.databinding.NoRemainedOutboundBinding2
import app.prefs.PrefKey
import app.prefs.UserPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.Server
import testing.idle
import testing.nextScreen
import testing.startSignedIn
import testing.stopApp
import testing.texts
import testing.until
import testing.viewWithText
import testing.tap

// The intro sheet and the usage tip show until the user has gone through them; the paywall and
// storage sheets show when the server refuses a free plan's download or keeps no recording.
@RunWith(RobolectricTestRunner::class)
class CallDetailSheetsTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    /**
     * singleOrNull gives null both when no fragment of type T is attached and when more than one
     * is.
     */
    private inline fun <reified T> shown(detail: CallDetailActivity): T? =
        detail.supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    // Like DetailSteps.openCall, for a call further down the Recent list: scrolls until its row shows
    private fun openLowerCall(number: String): CallDetailActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1500)
        val list = main.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single().recentList!!
        // Waits for the adapter to have rows, otherwise the scan below would have nothing to loop
        // over.
        until { (list.adapter?.itemCount ?: 0) > 0 }
        var row: View? = null
        // Scrolls one position at a time and scans only the attached children, stopping at the
        // first row whose texts contain the number. If no row matches, row stays null and the tap
        // below throws.
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            // A short idle lets the list lay out and attach the rows it scrolled to.
            idle(60)
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(number) }
            if (row != null) break
        }
        tap(row!!)
        val next = nextScreen(main)
        // Checks that the tap started the detail screen before building that activity from the
        // intent.
        assertEquals(CallDetailActivity::class.java.name, next?.component?.className)
        val detail = Robolectric.buildActivity(CallDetailActivity::class.java, next).setup().get()
        idle(2000)
        return detail
    }

    @Test
    fun introAndUsageTipShowUntilGoneThrough() {
        val detail = openCall()
        // Both sheets appear together on the first opening, so the test waits for both.
        until { shown<CallDetailIntroBottomSheetFragment>(detail) != null && shown<SwitchUsageTipFragment>(detail) != null }
        idle(300)
        val intro = shown<CallDetailIntroBottomSheetFragment>(detail)!!
        // The intro has three pages: Next, Next, then Confirm. Each button only appears after the
        // previous tap, hence the wait before every tap.
        for (button in listOf(R.string.next, R.string.next, R.string.confirm).map { detail.getString(it) }) {
            until { viewWithText(intro.binding.root, button) != null }
            tap(viewWithText(intro.binding.root, button)!!, 300)
        }
        tap(viewWithText(shown<SwitchUsageTipFragment>(detail)!!.binding.root, "OK")!!)
        until { shown<CallDetailIntroBottomSheetFragment>(detail) == null && shown<SwitchUsageTipFragment>(detail) == null }
        // The flags are read from the UserPrefs instance in Koin's global context, the same one
        // the app writes to.
        val prefs = GlobalContext.get().get<UserPrefs>()
        assertTrue(prefs.get(PrefKey.IS_SHOW_CALL_DETAIL_INTRO_POPUP, false))
        assertTrue(prefs.get(PrefKey.SWITCH_USAGE_TIP, false))

        // With both flags now true, a second opening of the same call shows neither sheet.
        val again = openCall()
        idle(500)
        assertEquals(null, shown<CallDetailIntroBottomSheetFragment>(again))
        assertEquals(null, shown<SwitchUsageTipFragment>(again))
    }

    @Test
    fun freePlanDownloadShowsThePaywall() {
        val detail = openCall()
        tap((detail.controlFragment.binding as CallDetailControlBinding2).downloadTextImage)
        // The paywall is a child of the control fragment, not of the activity, so it is looked up
        // there.
        until { detail.controlFragment.childFragmentManager.fragments.any { it is NoRemainedOutboundBottomFragment } }
        idle(300)
        val sheet = detail.controlFragment.childFragmentManager.fragments.filterIsInstance<NoRemainedOutboundBottomFragment>().single()
        val binding = sheet.binding as NoRemainedOutboundBinding2
        assertEquals(detail.getString(R.string.freePlanDownLoad), binding.messageText.text.toString())
        // Shows the download request reached the server before the paywall appeared.
        assertTrue(server.received().any { it.get("path").asString == "getTranscriptionFile" })
        tap(binding.upgradeButton)
        until { detail.controlFragment.childFragmentManager.fragments.none { it is NoRemainedOutboundBottomFragment } }
        assertFalse(detail.controlFragment.childFragmentManager.fragments.any { it is NoRemainedOutboundBottomFragment })
    }

    @Test
    fun callWithoutRecordingShowsTheStorageSheet() {
        // This number's call has no recording.
        val detail = openLowerCall("01055554444")
        until { shown<RemainedStorageBottomFragment>(detail) != null }
        idle(300)
        tap(viewWithText(shown<RemainedStorageBottomFragment>(detail)!!.binding.root, "Later")!!)
        // "Later" on the storage sheet closes the whole detail screen.
        until { detail.isFinishing }
        assertTrue(detail.isFinishing)
    }
}
