package ai.prirolix.switch_android.ui.home.tab2

import app.databinding.Tab2Binding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Server
import testing.idleDue
import testing.startSignedIn
import testing.stopApp
import testing.tap

// The sync button sends the phone's contacts to the server.
@RunWith(RobolectricTestRunner::class)
class ContactSyncTest {
    private lateinit var server: Server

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
    fun syncSendsTheContactsToTheServer() {
        val (_, tab) = openContactsTab()
        // the tab's own load ends first (ContactManager.loadContacts run twice at once sorts one list from two threads)
        waitFor { shownContacts(tab).any { it.startsWith("Alice") } }
        tap((tab.binding as Tab2Binding).syncButton)
        idleDue(500)
        confirm(tab.childFragmentManager)
        waitFor { server.received().any { it.get("path").asString == "uploadContacts" } }
        val upload = server.received().last { it.get("path").asString == "uploadContacts" }
        val sent = upload.getAsJsonObject("args").getAsJsonArray("contacts").map { it.asJsonObject }
        assertEquals(listOf("Alice Park 01087654321", "Bora Kim 01012345678"), sent.map { it.get("name").asString + " " + it.get("phoneNumber").asString })
        // Each number goes with its type as the address book holds it (2: mobile)
        val number = sent[0].getAsJsonArray("phoneNumbers")[0].asJsonObject
        assertEquals("01087654321 2", number.get("phoneNumber").asString + " " + number.get("type").asString)
    }
}
