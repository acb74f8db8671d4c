package ai.prirolix.switch_android.ui.home.tab4.setting

import ai.prirolix.switch_android.ui.MainActivity
import ai.prirolix.switch_android.ui.login.LoginActivity
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.databinding.Tab4FragmentBinding2
import home.fragments.Tab4Fragment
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
import testing.startSignedIn
import testing.stopApp

// The settings screen, opened from the My-info tab's settings icon: its switches change the
// user's configs on the server, and its logout sheet signs out and returns to the login screen.
@RunWith(RobolectricTestRunner::class)
class AppSettingTest {
    private lateinit var server: Server

    @Before
    fun setUp() {
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    private fun idle(millis: Long = 1000) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun openSettings(): AppSettingActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        (main.binding as app.databinding.MainActivityBinding).fourthTab.performClick()
        idle()
        val tab4 = main.supportFragmentManager.fragments.filterIsInstance<Tab4Fragment>().single()
        (tab4.binding as Tab4FragmentBinding2).settingsIcon.performClick()
        val settings = Robolectric.buildActivity(AppSettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle(300)
        return settings
    }

    // Clicks the text in the sheet or dialog the activity shows
    private fun clickInDialog(activity: FragmentActivity, text: String) {
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        find(dialog.dialog!!.window!!.decorView, text)!!.performClick()
        idle()
    }

    private fun configs() = synchronized(server) { server.account("demo@example.com").getAsJsonObject("configs").deepCopy() }

    @Test
    fun theSwitchesChangeTheUserConfigsOnTheServer() {
        val settings = openSettings()
        val root = settings.window.decorView
        val marketing = find(root, "Marketing notifications") as CompoundButton
        val notifications = find(root, "Notifications") as CompoundButton
        assertTrue(notifications.isChecked)

        // Turning a switch off asks first; confirming turns the config off on the server
        notifications.performClick()
        idle(300)
        clickInDialog(settings, "Turn off")
        assertFalse(configs().get("SWITCH_NOTIFICATION").asBoolean)

        // Turning marketing on takes effect at once
        if (marketing.isChecked) {
            marketing.performClick()
            idle(300)
            clickInDialog(settings, "Turn off")
            assertFalse(configs().get("MARKETING_INFORMATION").asBoolean)
        }
        marketing.performClick()
        idle()
        assertTrue(configs().get("MARKETING_INFORMATION").asBoolean)
        assertTrue(server.received().count { it.get("path").asString == "updateUserConfigs" } >= 2)
    }

    @Test
    fun logoutFromSettingsReturnsToLogin() {
        val settings = openSettings()
        find(settings.window.decorView, "Log out")!!.performClick()
        idle(300)
        clickInDialog(settings, "Log out")
        assertTrue(server.received().any { it.get("path").asString == "fetchNotices" })
        val next = shadowOf(settings as Activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
    }
}
