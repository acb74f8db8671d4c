/*
 * Shows contact groups with a selection that lives in the activity. The starting selection comes
 * from the launching intent. Contact updates reach CallbackDispatcher while the activity is alive,
 * and toggleGroup flips one group and redraws its row.
 */
package ai.prirolix.switch_android.ui.home.tab2

import ui.adapter.ListAdapterBuilder
import ai.prirolix.switch_android.R
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.callbacks.CallbackDispatcher
import app.databinding.GroupSetBinding
import app.rx.addTo as bindHandler
import app.contacts.GroupIdDiffCallback
import app.contacts.GroupSetBinder
import app.model3.ContactGroup
import org.koin.android.ext.android.inject
import app.prefs.ContactManager
import com.redbible.baseview.BaseDataBindingActivity
/**
 * Lets the user select contact groups.
 */
class GroupSetActivity : BaseDataBindingActivity<GroupSetBinding>(R.layout.activity_group_set) {
    override fun setupProperties(bundle: Bundle?) {
        super.setupProperties(bundle)
        // Requires an ArrayList of ContactGroup under "data" in the intent, and a missing extra
        // fails the cast.
        selectedGroups.addAll(intent.getSerializableExtra("data") as ArrayList<ContactGroup>)
    }

    val repository: ContactManager by inject()

    // selection state
    @JvmField val selectedGroups = ArrayList<ContactGroup>()
    @JvmField val groupsLiveData = MutableLiveData<List<ContactGroup>>()
    /**
     * remove returns true when the group was selected, so one call both tests and deselects.
     * Either way the row index comes from groupsLiveData, and it is -1 when that list is null or
     * lacks the group.
     */
    fun toggleGroup(group: ContactGroup) {
        var index = -1
        if (selectedGroups.remove(group)) {
            index = groupsLiveData.value?.indexOf(group) ?: -1
        } else {
            selectedGroups.add(group)
            index = groupsLiveData.value?.indexOf(group) ?: -1
        }
        binding.recyclerView.adapter?.notifyItemChanged(index)
    }
    override fun onBind(binding: GroupSetBinding) {
        binding.activity = this
        repository.contactsSubject.subscribe(CallbackDispatcher(this)).bindHandler(this)
        binding.recyclerView.adapter =
            ListAdapterBuilder<ContactGroup>().apply {
                add(ListAdapterBuilder.Entry(R.layout.list_group_set, GroupSetBinder(this@GroupSetActivity)))
                setDiff(GroupIdDiffCallback)
            }
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
