/*
 * Exercises the add-contact form against a phone contacts store that holds two contacts and a
 * Family group, created in setUp before the signed-in server starts. Tests reach the form from the
 * Contacts tab's add button or from a search result. They check the rows shown in the tab, or read
 * the store's data table directly for saved numbers and group members. Two tests check what the
 * form refuses: a number with letters, and one letter too many in a name.
 */
package ai.prirolix.switch_android.ui.contact

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab2.ContactSearchActivity
import ai.prirolix.switch_android.ui.home.tab2.GroupSetActivity
import ai.prirolix.switch_android.ui.home.tab2.PhoneContacts
import ai.prirolix.switch_android.ui.home.tab2.clickRow
import ai.prirolix.switch_android.ui.home.tab2.group
import ai.prirolix.switch_android.ui.home.tab2.members
import ai.prirolix.switch_android.ui.home.tab2.next
import ai.prirolix.switch_android.ui.home.tab2.openContactsTab
import ai.prirolix.switch_android.ui.home.tab2.phoneWithTwoContacts
import ai.prirolix.switch_android.ui.home.tab2.shownContacts
import ai.prirolix.switch_android.ui.home.tab2.shownGroups
import ai.prirolix.switch_android.ui.home.tab2.waitFor
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.databinding.AddContactBinding3
import app.databinding.ContactSearchBinding3
import app.databinding.GroupSetBinding2
import app.databinding.Tab2Binding
import app.model3.ContactGroup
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
import ui.adapter.ListAdapterBuilder
import testing.tap

// The add-contact form saves a new contact with two numbers and a group, edits a contact the user
// found, and refuses a number it cannot take.
@RunWith(RobolectricTestRunner::class)
class ContactEditTest {
    private lateinit var server: Server
    /**
     * Holds the prepared contacts; the tests query its database to see what the form saved.
     */
    private lateinit var phone: PhoneContacts
    /**
     * Family's group id, looked up in setUp; 0 until then.
     */
    private var family = 0L

    @Before
    fun setUp() {
        phone = phoneWithTwoContacts()
        family = phone.group("Family")
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    @Test
    fun editingAContactsNameShowsTheNewName() {
        val (main, tab) = openContactsTab()
        tap((tab.binding as Tab2Binding).searchButton)
        val search = next<ContactSearchActivity>(main)
        val searchBinding = search.binding as ContactSearchBinding3
        searchBinding.searchEditText.setText("Alice")
        // Typing the name narrows the search to exactly one result row.
        waitFor { searchBinding.resultList.adapter!!.itemCount == 1 }
        clickRow(searchBinding.resultList, 0)
        val form = next<AddContactActivity>(search)
        val name = form.findViewById<EditText>(R.id.editCommon)!!
        assertEquals("Alice Park", name.text.toString())
        name.setText("Alice Choi")
        idleDue(500)
        tap(form.findViewById<TextView>(R.id.btnConfirm)!!)
        waitFor { form.isFinishing && "Alice Choi 01087654321" in shownContacts(tab) }
        assertTrue(form.isFinishing)
        // Rows list an initial in brackets and then each contact under it, so the renamed contact
        // keeps its place under A.
        assertEquals(listOf("[A]", "Alice Choi 01087654321", "[B]", "Bora Kim 01012345678"), shownContacts(tab))
    }

    @Test
    fun aNewContactWithTwoNumbersAndAGroupIsSavedAndShows() {
        val (main, tab) = openContactsTab()
        tap((tab.binding as Tab2Binding).addContactButton)
        val form = next<AddContactActivity>(main)
        form.findViewById<EditText>(R.id.editCommon)!!.setText("Chris Lee")
        val numbers = form.binding.contactList
        numbers.findViewById<EditText>(R.id.etNumber)!!.setText("01055556666")
        idleDue(500)
        // The last row of the numbers list adds a number field. The list is expected to grow to
        // three rows, with the new field at position 1.
        clickRow(numbers, numbers.adapter!!.itemCount - 1)
        waitFor { numbers.adapter!!.itemCount == 3 && numbers.findViewHolderForAdapterPosition(1) != null }
        numbers.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<EditText>(R.id.etNumber)!!.setText("01077778888")
        idleDue(500)
        // The group picker answers with the chosen groups
        tap((form.binding as AddContactBinding3).mboundView5)
        val pickIntent = shadowOf(form).nextStartedActivity
        val pick = Robolectric.buildActivity(GroupSetActivity::class.java, pickIntent).setup().get()
        idleDue(500)
        @Suppress("UNCHECKED_CAST")
        val groups = (pick.binding.recyclerView.adapter as ListAdapterBuilder<ContactGroup>).items.map { it.name }
        clickRow(pick.binding.recyclerView, groups.indexOf("Family"))
        tap((pick.binding as GroupSetBinding2).titleView)
        // The picker's result is handed back to the form by hand, so the form learns the chosen
        // group.
        shadowOf(form).receiveResult(pickIntent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        idleDue(500)
        tap(form.findViewById<TextView>(R.id.btnConfirm)!!)
        waitFor { "Chris Lee 01055556666" in shownContacts(tab) }

        // data3 is matched against the saved name to find the new raw contact id.
        val chris = phone.db.rawQuery("SELECT raw_contact_id FROM data WHERE data3 = 'Chris Lee'", null).use { it.moveToFirst(); it.getLong(0) }
        // Phone rows are ordered by _id, so the numbers come back in the order they were saved.
        val saved = phone.db.rawQuery("SELECT data1 FROM data WHERE raw_contact_id = $chris AND mimetype = 'vnd.android.cursor.item/phone_v2' ORDER BY _id", null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        assertEquals(listOf("01055556666", "01077778888"), saved)
        // Family now has exactly one member, the new contact.
        assertEquals(listOf(chris), phone.members(family))
        assertTrue(shownContacts(tab).contains("Chris Lee 01055556666"))
        // Choosing the group in the strip shows its one member
        val chips = tab.binding.historyList
        clickRow(chips, shownGroups(tab).indexOf("Family"))
        // The filtered list is one initial header plus the one member: two rows.
        waitFor { shownContacts(tab).size == 2 }
        assertEquals(listOf("[C]", "Chris Lee 01055556666"), shownContacts(tab))
    }

    @Test
    fun aNumberWithLettersIsRefusedWithTheErrorLine() {
        val form = openAddForm()
        val number = form.findViewById<EditText>(R.id.etNumber)!!
        val error = form.findViewById<TextView>(R.id.tvError)!!
        assertEquals(View.GONE, error.visibility)
        number.setText("010-12ab")
        idleDue(500)
        // The whole entry is dropped, so the field is empty, not activated, and the error line
        // shows.
        assertEquals("", number.text.toString())
        assertFalse(number.isActivated)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(form.getString(R.string.numberFormatError), error.text.toString())
        // A number it can take clears the error again
        number.setText("01055556666")
        idleDue(500)
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun aLetterTypedInsideAFullNameIsTheOneRefused() {
        val form = openAddForm()
        val name = form.findViewById<EditText>(R.id.editCommon)!!
        // Ten copies of a 10-character string give 100 characters, the limit the toast names.
        val full = "Chris Lee ".repeat(10)
        name.setText(full)
        idleDue(500)
        // The user puts the cursor after "Chris" and types one more letter into the 100-letter name
        name.setSelection(5)
        name.text.insert(name.selectionStart, "t")
        idleDue(500)
        // The inserted letter is removed, the text stays exactly the 100 characters, and the
        // cursor stays at 5.
        assertEquals(full, name.text.toString())
        assertEquals(5, name.selectionStart)
        assertEquals(form.getString(R.string.Contacts71, "100"), ShadowToast.getTextOfLatestToast())
    }

    // The add-contact form, opened from the Contacts tab's add button
    private fun openAddForm(): AddContactActivity {
        // Opens the Contacts tab and taps the add button; the form is the activity that tap
        // starts.
        val (main, tab) = openContactsTab()
        tap((tab.binding as Tab2Binding).addContactButton)
        return next<AddContactActivity>(main)
    }
}
