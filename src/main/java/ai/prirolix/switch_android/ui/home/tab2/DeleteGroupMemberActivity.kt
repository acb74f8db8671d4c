/*
 * Lists the members of one contact group so they can be picked for removal. setupProperties reads
 * the group from the bundle under "contact". onBind, which needs that group, rebuilds the view
 * model's allContacts from the repository's current contacts and runs the current query filter to
 * publish the list and its count. Rows are bound by DeleteMemberBinder and diffed with
 * ContactItemComparator.
 */
package ai.prirolix.switch_android.ui.home.tab2

import ai.prirolix.switch_android.R
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.redbible.baseview.BaseDataBindingActivity
import app.contacts.ContactItemComparator
import app.contacts.DeleteMemberBinder
import app.databinding.DeleteGroupMemberBinding
import app.model2.ContactGroup as GroupType
import app.model3.Contact
import app.model3.ContactGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.adapter.MultiTypeAdapter
import ui.adapter.MultiTypeAdapter.ItemBinding

class DeleteGroupMemberActivity : BaseDataBindingActivity<ViewDataBinding>(
    R.layout.activity_delete_group_member
) {

    val viewModel: DeleteGroupMemberViewModel by viewModel()

    override fun onBind(binding: ViewDataBinding) {
        (binding as DeleteGroupMemberBinding).run {
            setDeleteGroupMemberActivity(this@DeleteGroupMemberActivity)
            setViewModel(this@DeleteGroupMemberActivity.viewModel)
            val selectedGroup = this@DeleteGroupMemberActivity.group!!
            // Clearing first keeps a second bind from adding the same contacts twice; the favorite
            // group takes starred contacts, and any other group takes the contacts whose groups
            // include it.
            viewModel.allContacts.clear()
            viewModel.allContacts.addAll(
                if (selectedGroup.idColumnString == GroupType.FAVORITE.key) {
                    (viewModel.repositoryContacts.contactsSubject.value!! as List<Contact>).filter { it.starred }
                } else
                    (viewModel.repositoryContacts.contactsSubject.value!! as List<Contact>).filter { it.groups.contains(selectedGroup) }
            )
            viewModel.filterContacts(viewModel.query.value ?: "")
            memberList.adapter = MultiTypeAdapter<Any>().apply {
                add(ItemBinding(R.layout.list_delete_group_member, DeleteMemberBinder(this@DeleteGroupMemberActivity)))
                setDiffCallback(ContactItemComparator())
            }
        }
    }

    @JvmField
    var group: ContactGroup? = null

    override fun setupProperties(bundle: Bundle?) {
        super.setupProperties(bundle)
        group = bundle?.getSerializable("contact") as ContactGroup
    }
}
