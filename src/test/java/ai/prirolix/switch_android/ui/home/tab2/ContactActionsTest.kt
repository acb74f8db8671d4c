/*
 * Drives the contacts tab of a signed-in app against an in-memory address book holding Bora Kim
 * (raw contact 1) and Alice Park (raw contact 2), then checks what each action leaves behind: the
 * screens, the provider rows, the stored preferences and the requests sent to the server. Every
 * test opens the tab with openContactsTab, follows the app's own navigation through next and
 * shown, and taps through the same rows a user would. setUp builds a fresh provider before each
 * test; each test starts its own server, and tearDown stops it.
 */
package ai.prirolix.switch_android.ui.home.tab2

import android.Manifest
import androidx.databinding.DataBindingUtil
import app.contacts.BottomContactCallFragment
import app.databinding.ContactDetailBinding
import app.databinding.RecyclerListBinding2
import app.databinding.Tab2Binding
import app.databinding.Tab2SearchFunctionBinding
import app.model3.Contact
import app.prefs.PrefKey
import app.prefs.UserPrefs
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Server
import testing.idleDue
import testing.pullDown
import testing.signIn
import testing.simHolds
import testing.startBackend
import testing.startSignedIn
import testing.stopApp
import ui.adapter.ListAdapterBuilder
import testing.tap
import testing.picture

// The contacts tab's "more" sheet (delete contacts, record-off list) and the call sheet of a contact.
@RunWith(RobolectricTestRunner::class)
class ContactActionsTest {
    /**
     * Set by each test rather than in setUp, because the permission test must start the backend
     * without signing in; tearDown stops whatever was started.
     */
    private lateinit var server: Server
    /**
     * A new provider for each test, so rows one test deletes or adds never reach the next.
     */
    private lateinit var phone: PhoneContacts

    @Before
    fun setUp() {
        phone = phoneWithTwoContacts()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    // Taps the named contact in the selection screen
    private fun pick(screen: Tab2SearchFunctionActivity, name: String) {
        // The adapter's items are in row order, so a name's index in them is the row position to
        // click.
        @Suppress("UNCHECKED_CAST")
        val names = (screen.binding.resultList.adapter as ListAdapterBuilder<Contact>).items.map { it.name }
        clickRow(screen.binding.resultList, names.indexOf(name))
    }

    @Test
    fun deletingAContactFromTheMoreSheetRemovesItFromThePhone() {
        server = startSignedIn()
        val (main, tab) = openContactsTab()
        // Row 2 of the more sheet opens the contact selection screen for deleting contacts.
        more(tab, 2)
        val screen = next<Tab2SearchFunctionActivity>(main)
        pick(screen, "Alice Park")
        picture(screen.window.decorView, "contact_picker")
        // With Alice picked, this tap leads to a confirmation dialog, and confirming it deletes
        // her.
        tap((screen.binding as Tab2SearchFunctionBinding).emptyText)
        confirm(screen.supportFragmentManager)
        // Two rows remain, Bora's "[B]" header and Bora himself, and the selection screen closes.
        waitFor { shownContacts(tab).size == 2 && screen.isFinishing }
        assertEquals(listOf("[B]", "Bora Kim 01012345678"), shownContacts(tab))
        // Only raw contact 1, Bora, is left in the provider; Alice's raw contact 2 is gone.
        val left = phone.db.rawQuery("SELECT _id FROM raw_contacts ORDER BY _id", null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() }
        assertEquals(listOf(1L), left)
        assertTrue(screen.isFinishing)
        assertEquals("Contacts deleted.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theRecordOffListKeepsTheChosenContactsNumbers() {
        server = startSignedIn()
        val (main, tab) = openContactsTab()
        // Row 3 opens the same selection screen, this time for the record-off list.
        more(tab, 3)
        val screen = next<Tab2SearchFunctionActivity>(main)
        pick(screen, "Alice Park")
        tap((screen.binding as Tab2SearchFunctionBinding).emptyText)
        assertEquals("Recording is off for the chosen contacts.", ShadowToast.getTextOfLatestToast())
        val prefs = GlobalContext.get().get<UserPrefs>()
        // The preference keeps the chosen contacts' numbers rather than their names: here Alice's
        // one number.
        assertEquals(listOf("01087654321"), prefs.getStringList(PrefKey.LIST_RECORD_OFF).toList())
        assertTrue(screen.isFinishing)
        // The reloaded contacts say Alice's calls are not recorded, Bora's are
        waitFor { tab.getTabViewModel().contactsRepository.contactsSubject.value!!.any { !it.record } }
        val record = tab.getTabViewModel().contactsRepository.contactsSubject.value!!.associate { it.name to it.record }
        assertEquals(mapOf("Bora Kim" to true, "Alice Park" to false), record)
        // Opening the list again shows her chosen
        more(tab, 3)
        val again = next<Tab2SearchFunctionActivity>(main)
        // The reopened screen starts with Alice already selected, read back from the stored list.
        assertEquals(listOf("Alice Park"), again.viewModel.selectedContacts.value!!.map { it.name })
    }

    @Test
    fun theCallSheetOfAContactCallsTheChosenNumber() {
        server = startSignedIn()
        // A phone whose SIM holds the signed-in user's number
        simHolds("+821012345678")
        val (main, tab) = openContactsTab()
        // A long press on a contact opens the sheet with its numbers
        val position = shownContacts(tab).indexOf("Alice Park 01087654321")
        // The row is available even when it is off screen, because rowView creates and binds one
        // apart from the list.
        val row = rowView(tab.binding.tabList, position)
        // The long press goes to the row binding's container view, not to the row view itself.
        DataBindingUtil.getBinding<ContactDetailBinding>(row)!!.container.performLongClick()
        // Gives the sheet time to open before shown looks for it.
        idleDue(500)
        val sheet = shown<BottomContactCallFragment>(tab.childFragmentManager)
        // The sheet lists Alice's numbers, of which she has one.
        assertEquals(listOf("01087654321"), sheet.numbers.value)
        // Tapping the first number starts the call.
        clickRow((sheet.binding as RecyclerListBinding2).recyclerView, 0)
        idleDue(1500)
        // Before dialing, the app has sent a syncCalls request to the server.
        assertTrue(server.received().any { it.get("path").asString == "syncCalls" })
        // The call is started as a service, not an activity, with the number carried as an extra.
        val dial = shadowOf(main.application).nextStartedService
        assertEquals("Voip.CALL_OUTGOING", dial?.action)
        // Dashes are stripped because the extra may carry the number formatted with them.
        assertEquals("01087654321", dial.getStringExtra("EXTRA_PHONE_NUMBER")?.replace("-", ""))
    }

    @Test
    fun withoutTheContactsPermissionTheTabAsksForIt() {
        // The user has not given the app the contacts permission when signing in
        val app = RuntimeEnvironment.getApplication()
        // Only the backend starts here, so the permissions can be denied before signIn runs.
        server = startBackend()
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        signIn("demo@example.com", "demo1234")
        // No call has come in yet, so the tab shows the forwarding banner over the empty view
        server.account("demo@example.com").add("calls", JsonArray())
        val (main, tab) = openContactsTab()
        val binding = tab.binding as Tab2Binding
        assertEquals(emptyList<String>(), shownContacts(tab))
        picture(main.window.decorView, "contacts_empty")
        // The empty view's button asks for the permission: the user refuses and is sent to the settings
        fun ask(grant: Boolean) {
            tap(binding.actionText)
            idleDue(500)
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(permissions.PermissionActivity::class.java.name, intent.component!!.className)
            val prompt = org.robolectric.Robolectric.buildActivity(permissions.PermissionActivity::class.java, intent).setup().get()
            val asked = shadowOf(prompt).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS), asked.requestedPermissions.toList())
            if (grant) shadowOf(app).grantPermissions(*asked.requestedPermissions)
            val answer = if (grant) 0 else -1
            prompt.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(answer, answer))
            idleDue(500)
        }
        ask(grant = false)
        // Refusing shows a toast and opens the app's details page in the system settings, and the
        // list stays empty.
        assertEquals(app.getString(ai.prirolix.switch_android.R.string.permissionNotGrantedOnlySetting), ShadowToast.getTextOfLatestToast())
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity?.action)
        assertEquals(emptyList<String>(), shownContacts(tab))
        // Asked again, the user allows it and the contacts show
        ask(grant = true)
        waitFor { shownContacts(tab).isNotEmpty() }
        assertEquals(listOf("[A]", "Alice Park 01087654321", "[B]", "Bora Kim 01012345678"), shownContacts(tab))
    }

    @Test
    fun pullingTheListDownReloadsThePhonesContacts() {
        server = startSignedIn()
        val (_, tab) = openContactsTab()
        // Contacts saved in the phone's own address book show after a pull, one with no name under no initial
        phone.add("Chris Lee", "01055556666")
        // With no name, the display_name query's TRIM of the name columns yields an empty string.
        // The row therefore reads " 01099998888" and comes first, with no header above it.
        phone.add("", "01099998888")
        idleDue(500)
        // Rows written straight into the database send no change notice, so the tab still shows
        // its four rows until the pull.
        assertEquals(4, shownContacts(tab).size)
        pullDown(tab.binding.refreshLayout)
        // Seven rows: the nameless one, plus a header and a contact row for each of A, B and C.
        waitFor { shownContacts(tab).size == 7 }
        assertEquals(listOf(" 01099998888", "[A]", "Alice Park 01087654321", "[B]", "Bora Kim 01012345678", "[C]", "Chris Lee 01055556666"), shownContacts(tab))
        // The spinner is checked only once it stops, since the list can update before the refresh
        // ends.
        waitFor { !tab.binding.refreshLayout.isRefreshing }
        assertTrue(!tab.binding.refreshLayout.isRefreshing)
    }
}
