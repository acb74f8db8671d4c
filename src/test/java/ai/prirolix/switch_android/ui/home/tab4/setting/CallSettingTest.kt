/*
 * Opens call settings from the My-info tab and checks that opening it fetched the user configs
 * from the server. The test then picks a language in the sheet and flips the summary switch,
 * reading the server's configs after each. configs() deep-copies the account's configs under the
 * server's lock, so each assertion sees a snapshot taken at that moment.
 */
package ai.prirolix.switch_android.ui.home.tab4.setting

import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.idle
import testing.open
import testing.openMyInfoTab
import testing.rowWithText
import testing.startSignedIn
import testing.stopApp
import testing.tap
import testing.picture
import testing.myInfoTab
import androidx.fragment.app.DialogFragment

// Call settings, opened from the My-info tab's call-setting row: the language picker (call and
// transcription language) changes the user's configs on the server.
@RunWith(RobolectricTestRunner::class)
class CallSettingTest {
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
     * deepCopy detaches the result from the server's object, so a later change cannot alter a
     * value already read.
     */
    private fun configs() = synchronized(server) { server.account("demo@example.com").getAsJsonObject("configs").deepCopy() }

    @Test
    fun theLanguagePickerChangesTheCallLanguageOnTheServer() {
        val main = openMyInfoTab().get()
        tap(myInfoTab(main).callSettingText)
        val settings = open(CallSettingActivity::class.java, shadowOf(main).nextStartedActivity)
        idle()
        // The screen's values come from a getUserConfigs request, which the server has recorded.
        assertTrue(server.received().any { it.get("path").asString == "getUserConfigs" })
        val binding = settings.binding as app.databinding.CallSettingBinding2
        val language = binding.languageText
        picture(language, "call-settings")
        // The signed-in account starts with Korean as its call language.
        assertEquals("한국어", language.text.toString())

        tap(language, 300)
        // last() takes the newest dialog fragment, which is the language sheet opened by the tap.
        val sheet = settings.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        val list = testing.views(sheet.dialog!!.window!!.decorView).filterIsInstance<RecyclerView>().single()
        picture(list, "call-language")
        tap(rowWithText(list, "Deutsch")!!)
        // Picking Deutsch stores de-DE on the server, and the label switches to the picked name.
        assertEquals("de-DE", configs().get("CALL_LANGUAGE").asString)
        assertEquals("Deutsch", language.text.toString())

        // Turning the summaries off then sends the language just picked, not the one of the opening
        tap(binding.summarySwitch)
        // The summary switch update must leave CALL_LANGUAGE at de-DE, checked on the next line.
        assertFalse(configs().get("CALL_SUMMARY").asBoolean)
        assertEquals("de-DE", configs().get("CALL_LANGUAGE").asString)
    }
}
