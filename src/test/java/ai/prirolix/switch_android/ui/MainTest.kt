/*
 * Checks MainActivity for a user signed in through startSignedIn against a local server: tab
 * switching and restore, the welcome dialog, ACTION_DIAL handling and the dial pad. Each test
 * builds the activity with Robolectric and runs due work with idleDue(500). It then reads the
 * support fragment manager, counting only visible fragments as the shown page. Taps go through the
 * tap helper with 0 as its second argument, and stopApp ends the server after every test.
 */
package ai.prirolix.switch_android.ui

import android.content.Intent
import android.net.Uri
import android.view.View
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
import testing.idleDue
import testing.startSignedIn
import testing.stopApp
import testing.tap

// The main screen of a signed-in user: its four tabs, each opening its own page.
@RunWith(RobolectricTestRunner::class)
class MainTest {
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
    fun theTabsSwitchPages() {
        // The controller is kept so the same screen can be recreated after the tab loop.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idleDue(500)
        val tabs = (main.binding as app.databinding.TabBarBinding)
        val pages = listOf("RecentFragment", "ContactsFragment", "KeypadFragment", "Tab4Fragment")
        // Tabs and page names are paired by index: tapping the first tab must show RecentFragment
        // alone, and tapping the fourth must show Tab4Fragment alone.
        for ((index, tab) in listOf(tabs.firstTab, tabs.secondTab, tabs.thirdTab, tabs.fourthTab).withIndex()) {
            tap(tab, 0)
            idleDue(500)
            // Hidden tab pages stay in the manager, so only visible fragments are compared;
            // exactly one is expected.
            val shown = main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass.simpleName }
            assertEquals(listOf(pages[index]), shown)
            // The shown tab is marked, and the edit bar's Delete stays hidden outside Recent's edit mode
            assertTrue(tab.isSelected)
            assertFalse(tabs.tabLabel.isShown)
        }
        // The next start opens the last tab
        assertEquals(3, GlobalContext.get().get<UserPrefs>().getTyped(PrefKey.LAST_TAB_INDEX, 0))
        // Recreated (a configuration change), the screen keeps one page per tab and shows the last
        controller.recreate()
        idleDue(500)
        val restored = controller.get().supportFragmentManager.fragments
        // Non-tab fragments are filtered out, and the rest must be the four pages in tab order,
        // once each, so recreation neither drops nor duplicates a page.
        assertEquals(pages, restored.map { it.javaClass.simpleName }.filter { it in pages })
        // The loop ended on the fourth tab (index 3), so Tab4Fragment must be the visible page
        // after recreation.
        assertTrue(restored.single { it is home.fragments.Tab4Fragment }.isVisible)
    }

    /**
     * An added BasicDialog counts as the welcome dialog being shown.
     */
    private fun welcomeShown(main: MainActivity) =
        main.supportFragmentManager.fragments.any { it is app.events.BasicDialog && it.isAdded }

    @Test
    fun theWelcomeDialogShowsOnTheFirstRunOnly() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleDue(500)
        assertTrue(welcomeShown(first))
        // The second instance is built after the first finishes and must show no dialog, so the
        // first showing has to be remembered beyond the activity.
        first.finish()
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleDue(500)
        assertFalse(welcomeShown(second))
    }

    /**
     * single() fails unless exactly one visible KeypadFragment exists.
     */
    private fun keypad(main: MainActivity) =
        main.supportFragmentManager.fragments.filter { it.isVisible }.filterIsInstance<app.ui.KeypadFragment>().single()

    @Test
    fun aDialIntentOpensTheKeypadWithTheNumber() {
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:0101234"))
        // The number input must show the tel: URI's number, 0101234.
        val main = Robolectric.buildActivity(MainActivity::class.java, dial).setup().get()
        idleDue(500)
        assertEquals("0101234", keypad(main).binding.numberInput.text.toString())
    }

    @Test
    fun theDialPadTypesAndDeletesDigits() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleDue(500)
        tap((main.binding as app.databinding.MainActivityBinding).thirdTab, 0)
        idleDue(500)
        val pad = keypad(main)
        // Keys are found by a view tag equal to their digit; tapping 0, 1, 0 must build 010.
        for (key in listOf("0", "1", "0")) tap(pad.requireView().findViewWithTag<View>(key), 0)
        assertEquals("010", pad.binding.numberInput.text.toString())
        // Tapping mboundView6 must leave 01, one digit fewer than 010.
        tap((pad.binding as app.databinding.DialFragmentBinding).mboundView6, 0)
        assertEquals("01", pad.binding.numberInput.text.toString())
    }
}
