/*
 * Checks that the Recent tab of a signed-in user lists the server's calls, and that its missed
 * filter narrows the list to the missed call. MainActivity is built directly, and the single
 * RecentFragment is read from its fragment manager. The all-calls and absent lists are checked
 * through their row texts.
 */
package ai.prirolix.switch_android.ui.home.tab1

import ai.prirolix.switch_android.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.Server
import testing.idle
import testing.rowTexts
import testing.startSignedIn
import testing.stopApp
import testing.tap
import testing.picture

// The Recent tab of a signed-in user lists the calls the server holds; the missed page lists the missed one.
@RunWith(RobolectricTestRunner::class)
class RecentTest {
    /**
     * Created in setUp and stopped in tearDown, so each test uses its own server.
     */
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
    fun theRecentTabListsTheServersCalls() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1500)
        val recent = main.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single()
        picture(main.window.decorView, "recent")
        val shown = rowTexts(recent.recentList)
        assertTrue(shown.toString(), shown.containsAll(listOf("01098765432", "01055554444", "01022223333")))
        assertTrue(shown.contains("Lunch meeting moved to Friday"))
        // The missed page holds the missed call only
        val tabs = (recent.binding as app.databinding.HomeTabsBinding).tabLayout
        // The tab index comes from the ListFilter enum's ordinal, so the tab order must follow the
        // enum's order.
        tap(tabs.getTabAt(RecentFragment.ListFilter.ABSENT.ordinal)!!.view, 1500)
        val missed = rowTexts(recent.absentList)
        assertTrue(missed.toString(), missed.contains("01055554444") && !missed.contains("01098765432"))
        // The missed page is expected to come from a getCalls request whose absent argument is the
        // string "true", not from filtering the calls already loaded.
        assertTrue(server.received().any { it.get("path").asString == "getCalls" && it.getAsJsonObject("args").get("absent")?.asString == "true" })
    }
}
