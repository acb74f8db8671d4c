package ai.prirolix.switch_android.ui.home.tab4.setting

import androidx.recyclerview.widget.RecyclerView
import app.databinding.Tab4FragmentBinding2
import home.fragments.Tab4Fragment
import org.junit.After
import org.junit.Assert.assertEquals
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

    private fun configs() = synchronized(server) { server.account("demo@example.com").getAsJsonObject("configs").deepCopy() }

    @Test
    fun theLanguagePickerChangesTheCallLanguageOnTheServer() {
        val main = openMyInfoTab().get()
        val tab4 = main.supportFragmentManager.fragments.filterIsInstance<Tab4Fragment>().single()
        (tab4.binding as Tab4FragmentBinding2).callSettingText.performClick()
        val settings = open(CallSettingActivity::class.java, shadowOf(main).nextStartedActivity)
        idle()
        assertTrue(server.received().any { it.get("path").asString == "getUserConfigs" })
        val language = (settings.binding as app.databinding.CallSettingBinding2).languageText
        assertEquals("한국어", language.text.toString())

        language.performClick()
        idle(300)
        val sheet = settings.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        val list = testing.views(sheet.dialog!!.window!!.decorView).filterIsInstance<RecyclerView>().single()
        rowWithText(list, "Deutsch")!!.performClick()
        idle()
        assertEquals("de-DE", configs().get("CALL_LANGUAGE").asString)
        assertEquals("Deutsch", language.text.toString())
    }
}
