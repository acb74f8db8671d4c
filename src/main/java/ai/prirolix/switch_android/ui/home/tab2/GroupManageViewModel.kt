/*
 * Holds the state the group manager screen binds to and deletes contact groups from the contacts
 * provider. The activity writes title, subtitle and editMode. Deleting a group also prunes the
 * saved group order and then triggers a contacts reload.
 */
package ai.prirolix.switch_android.ui.home.tab2

import androidx.lifecycle.MutableLiveData
import android.provider.ContactsContract
import app.callbacks.CallbackDispatcher
import com.redbible.baseview.viewmodel.BaseViewModel
import app.rx.addTo as bindHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model3.ContactGroup
import app.prefs.PrefKey
import app.prefs.ContactManager
import app.prefs.UserPrefs

class GroupManageViewModel(val repositoryContacts: ContactManager, val repositoryCached: UserPrefs) : BaseViewModel() {
    @JvmField val title = MutableLiveData<String>()
    @JvmField val hasGroups = MutableLiveData<Boolean>()
    @JvmField val subtitle = MutableLiveData<String>()
    var editMode = false
    @JvmField val groupsLiveData = MutableLiveData<List<ContactGroup>>()
    @JvmField val selectedGroupsLiveData = MutableLiveData<List<ContactGroup>>()
    /**
     * Each contactsSubject emission is delivered on the main thread to CallbackDispatcher, and
     * bindHandler ties the subscription to this view model.
     */
    init {
        repositoryContacts.contactsSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackDispatcher(this)).bindHandler(this)
    }

    /**
     * Deletes the group's provider rows (a merged group holds several ids, e.g. "3,7"), drops its
     * name from the saved order, reloads the contacts and then runs onDone.
     */
    fun deleteContactGroup(group: ContactGroup, onDone: () -> Unit) {
        repositoryContacts.context.contentResolver.delete(
                ContactsContract.Groups.CONTENT_URI, "${ContactsContract.Groups._ID} IN (${group.idColumnString})", null)
        // minus drops only the first matching name, so a name saved twice leaves one copy in the
        // saved order.
        repositoryCached.putList(PrefKey.LIST_GROUP_ORDINAL, repositoryCached.getStringList(PrefKey.LIST_GROUP_ORDINAL) - group.name)
        repositoryContacts.requestContacts(callback = onDone)
    }
}
