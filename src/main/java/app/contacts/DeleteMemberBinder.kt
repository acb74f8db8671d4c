/*
 * Binds one row of the delete-group-member list: the contact is set as the binding's member, and
 * the activity is set so the layout can reach it.
 */
package app.contacts

import ai.prirolix.switch_android.ui.home.tab2.DeleteGroupMemberActivity
import app.databinding.DeleteGroupMemberBinding3
import app.model3.Contact

class DeleteMemberBinder(private val activity: DeleteGroupMemberActivity) : Function2<DeleteGroupMemberBinding3, Contact, Unit> {
    override fun `invoke`(
        binding: DeleteGroupMemberBinding3,
        contact: Contact
    ) {
        binding.setMember(contact)
        binding.setActivity(activity)
    }
}
