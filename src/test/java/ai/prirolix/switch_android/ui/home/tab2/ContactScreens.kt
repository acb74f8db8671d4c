package ai.prirolix.switch_android.ui.home.tab2

import ai.prirolix.switch_android.ui.MainActivity
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.contacts.ContactsFragment
import app.model2.SectionType
import app.model3.ContactGroup
import app.model3.ContactViewData
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.idleDue
import testing.tap
import testing.until
import ui.adapter.ItemAdapter

// The phone's address book as the contacts provider serves it: raw contacts, their data rows
// (name, phone, organization) and groups, in an in-memory database.
class PhoneContacts : ContentProvider() {
    lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, account_type TEXT, starred INTEGER DEFAULT 0)")
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT)")
        db.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT)")
        return true
    }

    private fun table(uri: Uri) = when (uri.pathSegments.joinToString("/")) {
        "contacts" -> "SELECT r._id AS _id, TRIM(COALESCE(n.data2, '') || ' ' || COALESCE(n.data3, '')) AS display_name, r.starred AS starred " +
            "FROM raw_contacts r JOIN data n ON n.raw_contact_id = r._id AND n.mimetype = 'vnd.android.cursor.item/name'"
        "data/phones" -> "SELECT d.*, d.raw_contact_id AS contact_id, r.starred AS starred FROM data d JOIN raw_contacts r ON r._id = d.raw_contact_id " +
            "WHERE d.mimetype = 'vnd.android.cursor.item/phone_v2'"
        "data" -> "SELECT d.*, d.raw_contact_id AS contact_id FROM data d"
        // summary_count counts the group's membership rows, as the phone's provider does
        "groups_summary" -> "SELECT g._id AS _id, g.title AS title, (SELECT COUNT(*) FROM data d WHERE d.data1 = g._id " +
            "AND d.mimetype = 'vnd.android.cursor.item/group_membership') AS summ_count FROM groups g"
        else -> "SELECT * FROM ${uri.pathSegments[0]}"
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
        db.rawQuery("SELECT ${projection?.joinToString() ?: "*"} FROM (${table(uri)})" +
            (selection?.let { " WHERE $it" } ?: "") + (sortOrder?.let { " ORDER BY " + it.replace("COLLATE LOCALIZED", "") } ?: ""), args)

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, db.insertOrThrow(uri.pathSegments[0], null, values))

    // A contact here is its one raw contact, so contacts rows (the starred flag) are raw_contacts rows
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) =
        db.update(uri.pathSegments[0].replace(Regex("^contacts$"), "raw_contacts"), values, selection, args)
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = db.delete(uri.pathSegments[0], selection, args)
    override fun getType(uri: Uri): String? = null

    fun add(name: String, number: String): Long {
        val raw = db.insert("raw_contacts", null, ContentValues().apply { put("starred", 0) })
        db.insert("data", null, ContentValues().apply { put("raw_contact_id", raw); put("mimetype", "vnd.android.cursor.item/name"); put("data3", name) })
        db.insert("data", null, ContentValues().apply { put("raw_contact_id", raw); put("mimetype", "vnd.android.cursor.item/phone_v2"); put("data1", number); put("data2", 2) })
        return raw
    }
}

// Steps the contact tests share (the general ones are in testing/Steps.kt): open the tab, follow the app's
// navigation, read what shows. They idle with testing's idleDue: the looper clock does not move.

/** Runs the main looper (clock kept) until the condition holds, for at most five seconds. */
fun waitFor(condition: () -> Boolean) {
    until(5000, 50, ::idleDue, condition)
}

fun openContactsTab(): Pair<MainActivity, ContactsFragment> {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idleDue(500)
    tap((main.binding as app.databinding.MainActivityBinding).secondTab)
    idleDue(500)
    return main to main.supportFragmentManager.fragments.first { it is ContactsFragment } as ContactsFragment
}

/** The activity the given one started last, created and shown. */
@Suppress("UNCHECKED_CAST")
fun <A : Activity> next(from: Activity): A {
    waitFor { shadowOf(from).peekNextStartedActivity() != null }
    val intent = shadowOf(from).nextStartedActivity
    val cls = Class.forName(intent.component!!.className) as Class<A>
    return Robolectric.buildActivity(cls, intent).setup().get().also { idleDue(500) }
}

/** The contact rows of the tab: "[A]" for a header, else the name and first number. */
fun shownContacts(tab: ContactsFragment): List<String> {
    @Suppress("UNCHECKED_CAST")
    val rows = (tab.binding.tabList.adapter as ItemAdapter<ContactViewData>).items
    return rows.map { if (it.viewType == SectionType.HEADER) "[${it.header}]" else it.rawData!!.name + " " + it.rawData!!.phoneNumber }
}

/** The group chips of the tab's strip, by name. */
fun shownGroups(tab: ContactsFragment): List<String> {
    @Suppress("UNCHECKED_CAST")
    return (tab.binding.historyList.adapter as ItemAdapter<ContactGroup>).items.map { it.name }
}

inline fun <reified F : Fragment> shown(fm: FragmentManager): F {
    waitFor { fm.fragments.any { it is F } }
    return fm.fragments.filterIsInstance<F>().last()
}

/** A group in the phone's address book, with the given raw contacts as members. */
fun PhoneContacts.group(title: String, vararg members: Long): Long {
    val id = db.insert("groups", null, ContentValues().apply { put("title", title) })
    for (raw in members) db.insert("data", null, ContentValues().apply {
        put("raw_contact_id", raw); put("mimetype", "vnd.android.cursor.item/group_membership"); put("data1", id)
    })
    return id
}

fun PhoneContacts.groupTitles(): List<String> =
    db.rawQuery("SELECT title FROM groups ORDER BY _id", null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

fun PhoneContacts.members(group: Long): List<Long> =
    db.rawQuery("SELECT raw_contact_id FROM data WHERE mimetype = 'vnd.android.cursor.item/group_membership' AND data1 = $group ORDER BY raw_contact_id", null)
        .use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() }

/** The view of a list row, scrolled to (made and bound apart from the list if the list shows none). */
fun rowView(list: androidx.recyclerview.widget.RecyclerView, position: Int): View {
    list.scrollToPosition(position)
    idleDue(100)
    return list.findViewHolderForAdapterPosition(position)?.itemView ?: run {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
        adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
    }
}

/** Taps a list row: the first view of the row, itself first, that takes clicks. */
fun clickRow(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
    val row = rowView(list, position)
    idleDue(100)
    tap(clickable(row)!!, 500)
}

fun clickable(view: View): View? {
    val queue = ArrayDeque(listOf(view))
    while (queue.isNotEmpty()) {
        val v = queue.removeFirst()
        if (v.hasOnClickListeners()) return v
        if (v is ViewGroup) (0 until v.childCount).forEach { queue.addLast(v.getChildAt(it)) }
    }
    return null
}

/** Opens the tab's "more" sheet and taps one of its rows: 2 = delete contacts, 3 = record-off list. */
fun more(tab: ContactsFragment, row: Int) {
    tap((tab.binding as app.databinding.Tab2Binding).moreButton, 500)
    val sheet = shown<app.contacts.BottomContactSettingFragment>(tab.childFragmentManager).binding as app.databinding.ActionSheetBinding2
    // The sheet's rows pass their clicks on after a 500 ms pause: the callers wait for what opens
    tap(listOf(sheet.mboundView0, sheet.mboundView1, sheet.mboundView2, sheet.mboundView3)[row], 500)
}

/** Confirms the two-button dialog last shown in the given fragment manager (its second button runs onConfirm). */
fun confirm(fm: FragmentManager) {
    tap((shown<app.events.TwoButtonDialog>(fm).binding as app.databinding.DialogButtonsBinding).negativeButton, 500)
}

/** Registers the phone's address book with Bora Kim (raw contact 1) and Alice Park (2) in it. */
fun phoneWithTwoContacts(): PhoneContacts =
    Robolectric.setupContentProvider(PhoneContacts::class.java, android.provider.ContactsContract.AUTHORITY).apply {
        add("Bora Kim", "01012345678")
        add("Alice Park", "01087654321")
    }
