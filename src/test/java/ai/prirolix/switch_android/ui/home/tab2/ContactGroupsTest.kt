/*
 * Exercises contact groups in the tab against the in-memory address book. There, a group is a row
 * of the groups table, and each membership is a data row pointing at the group's id. Each test
 * reaches the group screens through the tab's more sheet, where row 0 adds a group and row 1 opens
 * group management. It acts there, then checks that the provider's tables, the tab's group strip
 * and view model, and (for order) the stored preference all agree. Groups a test needs from the
 * start are written to the provider before the app signs in, so the first load already sees them.
 */
package ai.prirolix.switch_android.ui.home.tab2

import android.widget.EditText
import androidx.recyclerview.widget.ItemTouchHelper
import app.databinding.DeleteGroupMemberBinding2
import app.databinding.GroupManageContentBinding
import app.databinding.GroupNameDialogBinding
import app.databinding.Tab2Binding
import app.prefs.PrefKey
import app.prefs.UserPrefs
import app.ui.AddGroupDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.Server
import testing.idleDue
import testing.startSignedIn
import testing.stopApp
import testing.tap

// Groups of the contacts tab: create one, fill and filter by it, reorder and delete, remove a member.
@RunWith(RobolectricTestRunner::class)
class ContactGroupsTest {
    private lateinit var server: Server
    private lateinit var phone: PhoneContacts

    @Before
    fun setUp() {
        // Fresh provider with Bora as raw contact 1 and Alice as raw contact 2; the group members
        // below use those ids.
        phone = phoneWithTwoContacts()
    }

    @After
    fun tearDown() {
        stopApp(server)
    }

    @Test
    fun aNewGroupShowsInTheStripAndFiltersTheList() {
        server = startSignedIn()
        val (main, tab) = openContactsTab()
        more(tab, 0)
        val dialog = shown<AddGroupDialog>(tab.childFragmentManager)
        val form = dialog.binding as GroupNameDialogBinding
        // The name field sits inside an included layout, so it is found by id under that binding's
        // root.
        form.mboundView2.root.findViewById<EditText>(ai.prirolix.switch_android.R.id.editCommon)!!.setText("Family")
        idleDue(500)
        // This tap submits the name; the waitFor below shows the group was created and selected.
        tap(form.mboundView4)
        // A new group has no members, so the list empties once the tab switches to it.
        waitFor { tab.getTabViewModel().selectedGroup.value?.name == "Family" && shownContacts(tab).isEmpty() }
        assertEquals(listOf("Family"), phone.groupTitles())
        // Chips with empty names are dropped, and the new group must be the last named chip in the
        // strip.
        assertEquals("Family", shownGroups(tab).filter { it.isNotEmpty() }.let { it[it.size - 1] })
        // The new group is chosen and empty; adding Alice to it leaves only her in the list
        assertEquals("Family", tab.getTabViewModel().selectedGroup.value!!.name)
        assertEquals(emptyList<String>(), shownContacts(tab))
        // The empty group's page offers to add members
        tap((tab.binding as Tab2Binding).emptySearchText)
        val pick = next<Tab2SearchFunctionActivity>(main)
        val rows = pick.binding.resultList
        @Suppress("UNCHECKED_CAST")
        val names = (rows.adapter as ui.adapter.ListAdapterBuilder<app.model3.Contact>).items.map { it.name }
        // Picks Alice by her position among the selection list's items.
        clickRow(rows, names.indexOf("Alice Park"))
        tap((pick.binding as app.databinding.Tab2SearchFunctionBinding).emptyText)
        assertEquals("Added to the group.", ShadowToast.getTextOfLatestToast())
        waitFor { shownContacts(tab).size == 2 }
        // Only Alice and her header remain, because the tab still filters by Family.
        assertEquals(listOf("[A]", "Alice Park 01087654321"), shownContacts(tab))
    }

    @Test
    fun groupsCanBeReorderedAndDeleted() {
        // Family holds Bora (1) and Work holds Alice (2). Both are written before sign-in, so the
        // first load shows them.
        phone.group("Family", 1)
        phone.group("Work", 2)
        server = startSignedIn()
        val (main, tab) = openContactsTab()
        assertEquals(listOf("Family", "Work"), shownGroups(tab).filter { it == "Family" || it == "Work" })
        more(tab, 1)
        val manage = next<GroupManageActivity>(main)
        val binding = manage.binding as GroupManageContentBinding
        // titleText is tapped three times in this test: to start editing, to apply the new order,
        // and to edit again before deleting.
        tap(binding.titleText)
        idleDue(500)
        // Drag Work above Family
        val edit = binding.rv2
        // The edit list fills asynchronously; at least three rows means both groups are in it.
        waitFor { edit.adapter!!.itemCount >= 3 }
        @Suppress("UNCHECKED_CAST")
        val groups = (edit.adapter as ui.adapter.ListAdapterBuilder<app.model3.ContactGroup>).items.map { it.name }
        val from = groups.indexOf("Work")
        val to = groups.indexOf("Family")
        // A fixed measure and layout give the list bounds, so view holders exist for both
        // positions.
        edit.measure(0, 0); edit.layout(0, 0, 1000, 2000)
        idleDue(500)
        // The list's own drag helper moves the row, as a finger dragging it would
        val helper = (0 until edit.itemDecorationCount).map { edit.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // ItemTouchHelper keeps its callback in a private field, which is read here by reflection.
        val drag = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Calling onMove with the two holders is the step the helper takes when one row is dragged
        // over another.
        drag.onMove(edit, edit.findViewHolderForAdapterPosition(from)!!, edit.findViewHolderForAdapterPosition(to)!!)
        tap(binding.titleText)
        waitFor { shownGroups(tab).filter { it == "Family" || it == "Work" } == listOf("Work", "Family") }
        val prefs = GlobalContext.get().get<UserPrefs>()
        // The order is kept in the preference as group names, now with Work before Family.
        assertEquals(listOf("Work", "Family"), prefs.getStringList(PrefKey.LIST_GROUP_ORDINAL).filter { it == "Family" || it == "Work" })
        assertEquals(listOf("Work", "Family"), shownGroups(tab).filter { it == "Family" || it == "Work" })

        // Delete Family
        tap(binding.titleText)
        idleDue(500)
        @Suppress("UNCHECKED_CAST")
        val now = (edit.adapter as ui.adapter.ListAdapterBuilder<app.model3.ContactGroup>).items.map { it.name }
        // In edit mode, clicking a group's row asks whether to delete it, and confirm accepts.
        clickRow(edit, now.indexOf("Family"))
        confirm(manage.supportFragmentManager)
        waitFor { "Family" !in shownGroups(tab) }
        // The group's row is gone from the provider, not only from the screen.
        assertEquals(listOf("Work"), phone.groupTitles())
        assertEquals(listOf("Work"), shownGroups(tab).filter { it == "Family" || it == "Work" })
    }

    @Test
    fun removingAMemberTakesItOutOfTheGroup() {
        // Family starts with both contacts as members.
        val family = phone.group("Family", 1, 2)
        server = startSignedIn()
        val (main, tab) = openContactsTab()
        more(tab, 1)
        val manage = next<GroupManageActivity>(main)
        val list = (manage.binding as GroupManageContentBinding).groupList
        // Waits for at least two rows, so Family is in the list before its position is read.
        waitFor { list.adapter!!.itemCount >= 2 }
        @Suppress("UNCHECKED_CAST")
        val groups = (list.adapter as ui.adapter.ListAdapterBuilder<app.model3.ContactGroup>).items.map { it.name }
        clickRow(list, groups.indexOf("Family"))
        val members = next<DeleteGroupMemberActivity>(manage)
        val binding = members.binding as DeleteGroupMemberBinding2
        val rows = binding.memberList
        // Both members must be bound before one of them is picked.
        waitFor { rows.adapter!!.itemCount == 2 }
        @Suppress("UNCHECKED_CAST")
        val names = (rows.adapter as ui.adapter.BindingAdapter<app.model3.Contact>).items.map { it.name }
        clickRow(rows, names.indexOf("Bora Kim"))
        // Removes the picked member from the group and closes the screen.
        tap(binding.emptyText)
        // The group's chip in the tab counts one member
        fun count() = tab.getTabViewModel().contactGroups.value!!.first { it.name == "Family" }.count
        waitFor { members.isFinishing && count() == 1 }
        assertTrue(members.isFinishing)
        // Only Alice, raw contact 2, is still a member.
        assertEquals(listOf(2L), phone.members(family))
        assertEquals(1, count())
    }
}
