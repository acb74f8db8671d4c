/*
 * Goes from settings to DeleteAccountActivity, whose delete button starts disabled; picking a
 * reason row and typing a detail enables it. Tapping the button sends the withdrawal. Afterwards
 * the server's withdrawals list holds the detail, and the account lookup returns null. The test
 * then confirms the notice dialog and expects the completion toast and a start of LoginActivity.
 */
package ai.prirolix.switch_android.ui.home.tab4.setting

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.login.LoginActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.DeleteAccountActivityBinding
import app.databinding.DeleteAccountBinding2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Server
import testing.idle
import testing.openMyInfoTab
import testing.openSettings
import testing.startSignedIn
import testing.stopApp
import testing.tap
import testing.picture
import testing.row
import testing.type
import testing.viewWithText

// From the settings screen, a free-plan user deletes the account with a reason: the server no
// longer holds the account and the app returns to the login screen.
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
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
    fun deleteAccountWithAReason() {
        val settings = openSettings(openMyInfoTab().get())
        tap(viewWithText(settings.window.decorView, "Delete account")!!)
        // Built from the intent that settings recorded, since Robolectric does not start it.
        val delete = Robolectric.buildActivity(DeleteAccountActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        idle(300)
        val binding = delete.binding as DeleteAccountActivityBinding
        // With no reason chosen yet, deleting is not offered.
        assertTrue(!binding.deleteButton.isEnabled)

        // Pick "Too expensive" and say why
        val list = binding.list
        picture(list, "delete-account")
        val row = DataBindingUtil.getBinding<DeleteAccountBinding2>(row(list, "Too expensive"))!!
        tap(row.mboundView1, 300)
        // The row binding is fetched again after the tap, so the text goes into passwordInput of
        // the row as it is once the reason is selected.
        val reasonRow = DataBindingUtil.getBinding<DeleteAccountBinding2>(row(list, "Too expensive"))!!
        reasonRow.passwordInput.type("I only need it once a month")
        idle(300)
        // The 300 ms idle above lets the typed text reach the screen before the button state is
        // checked.
        assertTrue(binding.deleteButton.isEnabled)
        picture(list, "delete-account-reason")
        tap(binding.deleteButton)

        // withdrawals is a top-level list in the server's data; its last entry is the one this
        // delete added.
        val withdrawn = synchronized(server) { server.data().getAsJsonArray("withdrawals").last().asJsonObject }
        assertEquals("I only need it once a month", withdrawn.get("detail").asString)
        // The lookup returns null once the account has been removed.
        assertNull(server.account("demo@example.com"))

        // The notice, then the login screen
        val notice = delete.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        // The notice must show withdrawal20; its confirm button then leads to the withdrawal23
        // toast and the login screen.
        assertTrue(viewWithText(notice.dialog!!.window!!.decorView, delete.getString(R.string.withdrawal20)) != null)
        tap(viewWithText(notice.dialog!!.window!!.decorView, delete.getString(R.string.confirm))!!, 300)
        assertEquals(delete.getString(R.string.withdrawal23), ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, shadowOf(delete).nextStartedActivity.component?.className)
    }
}
