package ai.prirolix.switch_android.ui.home.tab2

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.MainActivity
import ai.prirolix.switch_android.ui.contact.AddContactActivity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.widget.EditText
import android.widget.TextView
import app.contacts.ContactsFragment
import app.data.CallSessionRepository
import app.model2.SectionType
import app.model3.ContactViewData
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server
import testing.startBackend
import testing.startSignedIn
import testing.stopApp
import ui.adapter.ItemAdapter

// The contacts tab lists the phone's address book, grouped under initials.
@RunWith(RobolectricTestRunner::class)
class ContactsTest {
    private lateinit var server: Server
    private lateinit var phone: PhoneContacts

    @Before
    fun setUp() {
        phone = Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        phone.add("Bora Kim", "01012345678")
        phone.add("Alice Park", "01087654321")
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    private fun idle(millis: Long = 500) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theContactsTabListsThePhonesContacts() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        (main.binding as app.databinding.MainActivityBinding).secondTab.performClick()
        idle(1500)
        val tab = main.supportFragmentManager.fragments.first { it is ContactsFragment } as ContactsFragment
        @Suppress("UNCHECKED_CAST")
        val rows = (tab.binding.tabList.adapter as ItemAdapter<ContactViewData>).items
        val shown = rows.map { if (it.viewType == SectionType.HEADER) "[${it.header}]" else it.rawData!!.name + " " + it.rawData!!.phoneNumber }
        assertEquals(listOf("[A]", "Alice Park 01087654321", "[B]", "Bora Kim 01012345678"), shown)

        // The "+" button opens the add-contact form; saving writes the contact to the phone
        (tab.binding as app.databinding.Tab2Binding).addContactButton.performClick()
        val form = Robolectric.buildActivity(AddContactActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        form.findViewById<EditText>(R.id.editCommon)!!.setText("Chris Lee")
        form.findViewById<EditText>(R.id.etNumber)!!.setText("01055556666")
        idle()
        form.findViewById<TextView>(R.id.btnConfirm)!!.performClick()
        idle(1500)
        val saved = phone.db.rawQuery("SELECT n.data3, p.data1 FROM data n JOIN data p ON p.raw_contact_id = n.raw_contact_id " +
            "AND p.mimetype = 'vnd.android.cursor.item/phone_v2' WHERE n.mimetype = 'vnd.android.cursor.item/name' ORDER BY n._id", null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) + " " + c.getString(1) else null }.toList() }
        assertEquals(listOf("Bora Kim 01012345678", "Alice Park 01087654321", "Chris Lee 01055556666"), saved)
    }
}
