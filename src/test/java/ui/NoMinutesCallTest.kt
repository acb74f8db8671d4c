/*
 * Drives MainActivity under Robolectric against a test server. setUp signs in a seeded account
 * before each test. The test opens the third tab, dials a number on the keypad fragment and
 * presses call, then inspects the bottom sheet that the keypad shows. tearDown closes screens and
 * then stops the server.
 */
package ui

import ai.prirolix.switch_android.ui.MainActivity
import ai.prirolix.switch_android.ui.call.detail.NoRemainedOutboundBottomFragment
import app.databinding.MainActivityBinding
import app.ui.KeypadFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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
import testing.texts
import testing.tap
import testing.dial

// A user with no call minutes left who dials from the keypad gets the no-minutes sheet instead of a call.
@RunWith(RobolectricTestRunner::class)
class NoMinutesCallTest {
    /**
     * Assigned in setUp before each test; the test reads the requests the server received through
     * it.
     */
    private lateinit var server: Server
    private val screens = Screens()

    @Before
    fun setUp() {
        // The seeded user whose plan has no outbound minutes left signs in
        server = startSignedIn("nominutes@example.com")
    }

    @After
    fun tearDown() {
        screens.close()
        stopApp(server)
    }

    @Test
    fun aUserWithNoMinutesGetsTheSheetInsteadOfACall() {
        val main = screens.open(Robolectric.buildActivity(MainActivity::class.java)).setup().get()
        idle(1500)
        tap((main.binding as MainActivityBinding).thirdTab, 1500)
        // single() fails the test when no KeypadFragment, or more than one, is attached.
        val keypad = main.supportFragmentManager.fragments.filterIsInstance<KeypadFragment>().single()
        dial(keypad.requireView(), "01022223333")
        tap(keypad.binding.callButton, 1500)
        // The sheet is looked up among the keypad's child fragments, and single() fails if it was
        // not shown.
        val sheet = keypad.childFragmentManager.fragments.filterIsInstance<NoRemainedOutboundBottomFragment>().single()
        assertTrue(texts(sheet.dialog!!.window!!.decorView).contains("You have no call minutes left."))
        // No call is placed
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
        // No request that the app sent may have the path syncCalls.
        assertFalse(server.received().any { it.get("path").asString == "syncCalls" })
    }
}
