/*
 * Binds a group row through GroupManageBinding2, setting the activity and the group as the item;
 * only the binding type and property name differ from GroupItemBinder.
 */
package app.contacts

import ai.prirolix.switch_android.ui.home.tab2.GroupManageActivity
import app.databinding.GroupManageBinding2
import app.model3.ContactGroup

class GroupManageBinder(private val activity: GroupManageActivity) : Function2<GroupManageBinding2, ContactGroup, Unit> {
    override fun `invoke`(
        binding: GroupManageBinding2,
        contactGroup: ContactGroup
    ) {
        binding.setActivity(activity)
        binding.setItem(contactGroup)
    }
}
