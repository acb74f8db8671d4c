package ai.prirolix.switch_android.ui.home.tab2

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.contact.AddContactActivity
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonArray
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
import org.robolectric.shadows.ShadowToast
import server.Server
import testing.idleDue
import testing.startSignedIn
import testing.stopApp
import testing.tap
import testing.type
import testing.picture

// The contacts tab lists the phone's address book, grouped under initials.
@RunWith(RobolectricTestRunner::class)
class ContactsTest {
    private lateinit var server: Server
    private lateinit var phone: PhoneContacts

    @Before
    fun setUp() {
        phone = phoneWithTwoContacts()
        server = startSignedIn()
        // No call has come in yet, so calls are not forwarded: the tab shows the forwarding banner
        server.account("demo@example.com").add("calls", JsonArray())
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    @Test
    fun theContactsTabListsThePhonesContacts() {
        val (main, tab) = openContactsTab()
        assertEquals(listOf("[A]", "Alice Park 01087654321", "[B]", "Bora Kim 01012345678"), shownContacts(tab))
        picture(main.window.decorView, "contacts_tab")
        assertTrue((tab.binding as app.databinding.Tab2Binding).bannerImage.isShown)

        // The "+" button opens the add-contact form; saving writes the contact to the phone
        tap((tab.binding as app.databinding.Tab2Binding).addContactButton)
        val form = Robolectric.buildActivity(AddContactActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleDue(500)
        // A number with no name is refused with a message, and nothing is saved
        form.findViewById<EditText>(R.id.etNumber)!!.type("01055556666")
        idleDue(500)
        tap(form.findViewById<TextView>(R.id.btnConfirm)!!)
        assertEquals("Enter a name and a number.", ShadowToast.getTextOfLatestToast())
        assertFalse(form.isFinishing)
        form.findViewById<EditText>(R.id.editCommon)!!.type("Chris Lee")
        idleDue(500)
        tap(form.findViewById<TextView>(R.id.btnConfirm)!!)
        // The tab follows the phone: the new contact shows in its list
        waitFor { "Chris Lee 01055556666" in shownContacts(tab) }
        assertEquals(listOf("[A]", "Alice Park 01087654321", "[B]", "Bora Kim 01012345678", "[C]", "Chris Lee 01055556666"), shownContacts(tab))
        val saved = phone.db.rawQuery("SELECT n.data3, p.data1 FROM data n JOIN data p ON p.raw_contact_id = n.raw_contact_id " +
            "AND p.mimetype = 'vnd.android.cursor.item/phone_v2' WHERE n.mimetype = 'vnd.android.cursor.item/name' ORDER BY n._id", null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) + " " + c.getString(1) else null }.toList() }
        assertEquals(listOf("Bora Kim 01012345678", "Alice Park 01087654321", "Chris Lee 01055556666"), saved)
    }
}
