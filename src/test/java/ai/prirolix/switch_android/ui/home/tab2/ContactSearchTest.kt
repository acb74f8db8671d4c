/*
 * Opens the search screen from the contacts tab and types three queries into its field. After each
 * one it waits for the result list to settle and reads it as names, with "[X]" for a header row. A
 * name query and a number fragment each narrow the list to one contact, and the title then counts
 * one match. A query with no match empties the list and shows a message.
 */
package ai.prirolix.switch_android.ui.home.tab2

import ai.prirolix.switch_android.R
import app.databinding.ContactSearchBinding3
import app.databinding.ContactSearchBinding4
import app.databinding.Tab2Binding
import app.model3.ContactViewData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Server
import testing.picture
import testing.startSignedIn
import testing.stopApp
import ui.adapter.MultiTypeAdapter
import testing.tap

// The search screen finds a contact by part of its name and by part of its number.
@RunWith(RobolectricTestRunner::class)
class ContactSearchTest {
    private lateinit var server: Server

    /**
     * The provider is registered before sign-in, so the app reads both contacts from its first
     * load.
     */
    @Before
    fun setUp() {
        phoneWithTwoContacts()
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    @Test
    fun searchByNameAndByNumberFindsTheContact() {
        val (main, tab) = openContactsTab()
        tap((tab.binding as Tab2Binding).searchButton)
        val search = next<ContactSearchActivity>(main)
        val binding = search.binding as ContactSearchBinding3
        @Suppress("UNCHECKED_CAST")
        fun found() = (binding.resultList.adapter as MultiTypeAdapter<ContactViewData>).items.map { it.rawData?.name ?: "[${it.header}]" }

        // The lowercase "bora" finds "Bora Kim", so the name match does not depend on case.
        binding.searchEditText.setText("bora")
        waitFor { found() == listOf("Bora Kim") }
        assertEquals(listOf("Bora Kim"), found())
        // "8765" is part of Alice's number, 01087654321, and of none of Bora's.
        binding.searchEditText.setText("8765")
        waitFor { found() == listOf("Alice Park") }
        assertEquals(listOf("Alice Park"), found())
        // The line above the list counts the matches
        waitFor { (binding as ContactSearchBinding4).titleText.text.toString() == search.getString(R.string.Contacts60, "1") }
        assertEquals(search.getString(R.string.Contacts60, "1"), (binding as ContactSearchBinding4).titleText.text.toString())
        // A word that matches nothing says so
        binding.searchEditText.setText("zzz")
        waitFor { found().isEmpty() }
        val message = (binding as ContactSearchBinding4).hintText
        assertTrue(message.isShown)
        assertEquals("No contacts match your search.", message.text.toString())
        picture(message, "contact_search")
    }
}
