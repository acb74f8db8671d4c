/*
 * Signs in through startSignedIn, lists the notices from the My-info tab, then opens the first
 * one. Each screen is built from the intent the previous one started. The list activity is built
 * before the detail activity, because the detail's intent comes from a tap on the list's first
 * row. "Read" is checked in UserPrefs from Koin, which the app wrote when the detail opened.
 */
package ai.prirolix.switch_android.ui.notices

import app.databinding.NoticesBinding
import app.databinding.NoticesDetailBinding2
import app.prefs.UserPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.idle
import testing.myInfoTab
import testing.openMyInfoTab
import testing.picture
import testing.startSignedIn
import testing.stopApp
import testing.tap

// From the My-info tab, the notices row lists the server's notices; tapping one opens it and marks it read.
@RunWith(RobolectricTestRunner::class)
class NoticesTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    @Test
    fun aNoticeOpensAndIsMarkedRead() {
        val main = openMyInfoTab().get()
        tap(myInfoTab(main).noticesButton)
        val listIntent = shadowOf(main).nextStartedActivity
        val notices = Robolectric.buildActivity(NoticesActivity::class.java, listIntent).setup().get()
        idle()
        val list = (notices.binding as NoticesBinding).noticesList
        // Two notices, with "Welcome" at position 0. That is the row opened below.
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Welcome", androidx.databinding.DataBindingUtil.getBinding<app.databinding.NoticeItemBinding2>(row)!!.titleView.text.toString())
        picture(row, "notices")
        // Tapping the row starts NoticesDetailActivity, whose intent is taken from the list
        // activity's shadow.
        tap(row)

        val detailIntent = shadowOf(notices).nextStartedActivity
        val detail = Robolectric.buildActivity(NoticesDetailActivity::class.java, detailIntent).setup().get()
        idle(300)
        picture(detail.window.decorView, "notice-detail")
        val binding = detail.binding as NoticesDetailBinding2
        // The title shows in the collapsing toolbar, and the body shows in mboundView5.
        assertEquals("Welcome", binding.collapsingToolbar.title.toString())
        assertEquals("Thank you for using the app.", binding.mboundView5.text.toString())
        // readNotices is an "&"-joined string of ids. For example, "notice-1&notice-2" splits into
        // ["notice-1", "notice-2"], so the check matches a whole id, not a substring.
        assertTrue(GlobalContext.get().get<UserPrefs>().readNotices.split("&").contains("notice-1"))
    }
}
