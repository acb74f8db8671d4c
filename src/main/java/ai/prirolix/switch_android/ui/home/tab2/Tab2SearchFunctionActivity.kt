/*
 * Lets the user pick contacts from a searchable list, with behaviour set by a ContactActionType
 * read at setup. onBind narrows and preselects the view model's contacts for that type, then
 * attaches the list. toggleSelection replaces the selection with a new list and redraws the
 * touched row. Only the delete type observes the selection, through DeleteSelectionObserver.
 */
package ai.prirolix.switch_android.ui.home.tab2

import ui.adapter.ListAdapterBuilder
import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import android.os.Bundle
import app.databinding.SearchFunctionBinding
import app.contacts.ContactDiffCallback2
import app.contacts.SearchContactBinder
import app.model3.Contact
import app.model3.ContactGroup
import app.model3.CallbackDispatcher as DeleteSelectionObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.PrefKey
import app.model2.ContactActionType
import app.model2.ContactGroup as GroupType
import com.redbible.baseview.BaseDataBindingActivity
import app.textutil.DurationFormatter

/**
 * Contact selection page; the mode is given by ContactActionType.
 */
class Tab2SearchFunctionActivity : BaseDataBindingActivity<SearchFunctionBinding>(R.layout.activity_tab2_search_function) {
    val viewModel: Tab2SearchFunctionViewModel by viewModel()
    @JvmField var searchType: ContactActionType? = null
    override fun setupProperties(bundle: Bundle?) {
        super.setupProperties(bundle)
        // The type is the enum value at the stored index. A missing bundle gives index 0, and an
        // index outside the enum throws.
        searchType = ContactActionType.values()[bundle?.getInt("data") ?: 0]
        if (searchType == ContactActionType.ADD_GROUP_MEMBER)
            // group is only set here, and the ordinal 0 branch of onBind dereferences it with !!.
            group = bundle?.getSerializable("contact") as ContactGroup
    }
    @JvmField var group: ContactGroup? = null
    override fun onBind(binding: SearchFunctionBinding) {
        binding.searchFunctionActivity = this
        binding.viewModel = viewModel

        // initialize data
        val type = searchType!!
        val currentGroup = group
        // Branches by ordinal, so reordering ContactActionType changes which branch runs. Ordinals
        // above 2 skip all setup here.
        when (type.ordinal) {
            // ADD_GROUP_MEMBER: only contacts outside the group
            0 -> {
                val selectedGroup = currentGroup!!
                // A group whose id string equals the FAVORITE key is matched by the starred flag
                // instead of by group membership.
                viewModel.allContacts = if (selectedGroup.idColumnString == GroupType.FAVORITE.key)
                    viewModel.allContacts.filterNot { it.starred }
                else
                    viewModel.allContacts.filterNot { it.groups.contains(selectedGroup) }
                viewModel.hasSelection.postValue(false)
                viewModel.filteredContacts.postValue(viewModel.allContacts)
            }
            1 -> {
                viewModel.hasSelection.postValue(false)
            }
            // RECORD_OFF: preselect the cached numbers
            2 -> {
                viewModel.allContacts = viewModel.allContacts.filterNot { it.isEmptyNumber() }
                val selectedContacts = viewModel.cachedRepository.getStringList(PrefKey.LIST_RECORD_OFF)
                val selected = viewModel.allContacts
                    .filterNot { it.isEmptyNumber() || !selectedContacts.contains(it.phoneNumber) }
                viewModel.selectedContacts.value = selected
                // hasSelection is set true here, and toggleSelection never changes it in
                // RECORD_OFF mode. It therefore stays true even with nothing selected.
                viewModel.hasSelection.postValue(true)
                viewModel.filteredContacts.postValue(viewModel.allContacts)
                viewModel.subtitle.postValue(MyApplication.instance.getString(R.string.Contacts20, with(DurationFormatter) { viewModel.allContacts.size.formatNumberWithCommas() }))
            }
        }
        // setup list
        binding.resultList.adapter = ListAdapterBuilder<Contact>().apply {
            add(ListAdapterBuilder.Entry(R.layout.list_contact_select, SearchContactBinder(this@Tab2SearchFunctionActivity)))
            setDiff(ContactDiffCallback2)
        }
        // follow the selection in delete mode
        if (searchType == ContactActionType.DELETE_CONTACT) {
            viewModel.selectedContacts.observe(this, DeleteSelectionObserver(binding, this))
        }
    }
    fun toggleSelection(contact: Contact) {
        val adapter = binding.resultList.adapter ?: return
        with(viewModel) {
            val stype = searchType!!
            // Nothing changes while selectedContacts holds null. Otherwise a selected contact is
            // removed along with every equal entry, an unselected one is appended, and a new list
            // is assigned so observers fire.
            this.selectedContacts.value?.apply {
                selectedContacts.value =
                    (if (contains(contact)) this.filterNot { it == contact } else plusElement(contact))
            }
            if (stype != ContactActionType.RECORD_OFF) {
                hasSelection.postValue(viewModel.selectedContacts.value?.isNotEmpty() ?: false)
            }
            // The row index is looked up in the filtered list and is -1 when the contact is not
            // shown.
            adapter.notifyItemChanged(this.filteredContacts.value?.indexOf(contact) ?: -1)
        }
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
