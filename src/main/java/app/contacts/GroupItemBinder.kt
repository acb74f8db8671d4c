/*
 * Binds one group row through GroupManageBinding3: the layout receives the activity, and the group
 * itself is set as its view model.
 */
package app.contacts

import ai.prirolix.switch_android.ui.home.tab2.GroupManageActivity
import app.databinding.GroupManageBinding3
import app.model3.ContactGroup

class GroupItemBinder(private val activity: GroupManageActivity) : Function2<GroupManageBinding3, ContactGroup, Unit> {
    override fun `invoke`(
        binding: GroupManageBinding3,
        contactGroup: ContactGroup
    ) {
        binding.setActivity(activity)
        binding.setViewModel(contactGroup)
    }
}
