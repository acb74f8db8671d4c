package ai.prirolix.switch_android.ui.home.tab4.setting

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.login.LoginActivity
import android.app.Activity
import android.widget.CompoundButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Server
import testing.clickInDialog
import testing.idle
import testing.openMyInfoTab
import testing.openSettings
import testing.startSignedIn
import testing.stopApp
import testing.tap
import testing.lastDialogWindow
import testing.picture
import testing.viewWithText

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

    private fun configs() = synchronized(server) { server.account("demo@example.com").getAsJsonObject("configs").deepCopy() }

    @Test
    fun theSwitchesChangeTheUserConfigsOnTheServer() {
        val settings = openSettings(openMyInfoTab().get())
        val root = settings.window.decorView
        picture(root, "settings")
        val marketing = viewWithText(root, "Marketing notifications") as CompoundButton
        val notifications = viewWithText(root, "Notifications") as CompoundButton
        // The switches show the configs the server holds
        assertTrue(notifications.isChecked)
        assertFalse(marketing.isChecked)

        // Turning a switch off asks first; confirming turns the config off on the server
        tap(notifications, 300)
        picture(lastDialogWindow(settings), "alarm-off")
        clickInDialog(settings, "Turn off")
        assertFalse(configs().get("SWITCH_NOTIFICATION").asBoolean)
        assertFalse(notifications.isChecked)

        // Turning marketing on takes effect at once
        tap(marketing)
        assertTrue(configs().get("MARKETING_INFORMATION").asBoolean)
        assertTrue(marketing.isChecked)
        assertTrue(server.received().count { it.get("path").asString == "updateUserConfigs" } >= 2)
    }

    @Test
    fun logoutFromSettingsReturnsToLogin() {
        val settings = openSettings(openMyInfoTab().get())
        tap(viewWithText(settings.window.decorView, "Log out")!!, 300)
        picture(lastDialogWindow(settings), "logout")
        clickInDialog(settings, "Log out")
        assertTrue(server.received().any { it.get("path").asString == "fetchNotices" })
        assertEquals(settings.getString(R.string.logoutComplete), ShadowToast.getTextOfLatestToast())
        val next = shadowOf(settings as Activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
    }
}
