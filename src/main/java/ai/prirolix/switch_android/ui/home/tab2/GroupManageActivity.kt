/*
 * Presents the contact groups in two lists that share one view model: a plain list shown normally
 * and a draggable list shown in edit mode. switchEditMode swaps which list is visible and posts
 * the matching title and subtitle. Leaving edit mode after startup also saves the group order,
 * reloads the contacts and shows a toast. The item binders and GroupReorderAction are each given
 * the activity itself.
 */
package ai.prirolix.switch_android.ui.home.tab2

import app.callactions.CallDetailConsumer as DialogDisplayAction
import ui.adapter.ItemMoveCallback
import ui.adapter.ListAdapterBuilder
import ai.prirolix.switch_android.R
import app.analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import app.callbacks.RxActionConsumer.Companion.dismissHandler
import app.databinding.GroupManageBinding
import ui.DialogHolder
import app.contacts.GroupDiffCallback
import app.contacts.GroupItemBinder
import app.contacts.GroupItemComparator
import app.contacts.GroupManageBinder
import app.contacts.GroupOrdinalComparator
import app.contacts.GroupReorderAction
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model3.ContactGroup
import app.data.CallbackDispatcher as ClickConsumer
import app.contacts.ContactsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.PrefKey
import com.redbible.baseview.BaseDataBindingActivity
import app.textutil.ActionConsumer.Companion.defaultErrorConsumer
import app.textutil.AppTextUtils.showToastLogged

/**
 * Manager of contact groups: shows the group list and lets the user reorder it in edit mode.
 */
class GroupManageActivity : BaseDataBindingActivity<GroupManageBinding>(R.layout.activity_group_manage) {
    val viewModel: GroupManageViewModel by viewModel()
    override fun setupProperties(bundle: Bundle?) {
        super.setupProperties(bundle)
        Analytics.logEvent("Manage Contact Group", null)
    }
    override fun onBind(binding: GroupManageBinding) {
        binding.activity = this
        binding.viewModel = viewModel
        viewModel.bindLifecycle(this)
        viewModel.groupsLiveData.observeForever { }
        binding.groupList.adapter =
            ListAdapterBuilder<ContactGroup>().apply {
                add(ListAdapterBuilder.Entry(R.layout.list_group_manager, GroupItemBinder(this@GroupManageActivity)))
                setDiff(GroupDiffCallback())
            }
        // The edit-mode list enables drag and attaches an ItemTouchHelper built on
        // ItemMoveCallback to this same RecyclerView, and moves are handed to GroupReorderAction.
        binding.rv2.adapter =
            ListAdapterBuilder<ContactGroup>().apply {
                add(ListAdapterBuilder.Entry(R.layout.list_group_edit, GroupManageBinder(this@GroupManageActivity)))
                setDiff(GroupItemComparator())
                dragEnabled = true
                ItemTouchHelper(
                    ItemMoveCallback(this, GroupReorderAction(this@GroupManageActivity), 51)
                ).also { touch ->
                    touch.attachToRecyclerView(binding.rv2)
                }
            }
        // Starts outside edit mode, and isInitState = true keeps this first call from saving the
        // order or reloading contacts.
        switchEditMode(editOn = false, isInitState = true)
        viewModel.hasGroups.observe(this@GroupManageActivity, ClickConsumer(this@GroupManageActivity))
    }
    /**
     * Both branches post the title and subtitle and flip list visibility, so exactly one list
     * shows. isInitState defaults to true, so only a call that passes false while turning edit
     * mode off persists anything. Turning edit mode on never saves.
     */
    fun switchEditMode(editOn: Boolean, isInitState: Boolean = true) {
        if (editOn) {
            // postValue applies the value later on the main thread, so observers see the new title
            // after this method returns.
            viewModel.title.postValue(getString(R.string.Contacts61))
            viewModel.subtitle.postValue(getString(R.string.Contacts57))
            viewModel.editMode = editOn
            binding.groupList.visibility = View.GONE
            binding.rv2.visibility = View.VISIBLE
        } else {
            viewModel.title.postValue(getString(R.string.Contacts55))
            viewModel.subtitle.postValue(getString(R.string.edit1))
            viewModel.editMode = editOn
            binding.groupList.visibility = View.VISIBLE
            binding.rv2.visibility = View.GONE
            // update cached order
            if (!isInitState) {
                // The held dialog is only touched when it is not already showing. It is passed to
                // dismissHandler on the main thread, with errors going to defaultErrorConsumer,
                // and then DialogDisplayAction runs on the main thread with the activity and true.
                if (DialogHolder.dialog?.isShowing != true) {
                    DialogHolder.dialog?.apply {
                        Observable.just(this)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(dismissHandler, defaultErrorConsumer)
                    }
                    Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(DialogDisplayAction(this@GroupManageActivity, true))
                }
                viewModel.apply {
                    // Stores group names ordered by GroupOrdinalComparator, so the saved list
                    // follows the ordinals rather than the on-screen positions. A null
                    // selectedGroupsLiveData value is passed on as null.
                    repositoryCached.putList(
                        PrefKey.LIST_GROUP_ORDINAL, selectedGroupsLiveData.value
                            ?.sortedWith(GroupOrdinalComparator())
                            ?.map { it.name })
                    // Contacts are reloaded only after the order is saved, with
                    // DismissDialogResponse as the completion callback.
                    repositoryContacts.requestContacts(callback = ContactsFragment.DismissDialogResponse())
                }
                showToastLogged(getString(R.string.Contacts64))
            }
        }
    }
    companion object {
        const val DEFAULT_MODE = 0
    }
}
