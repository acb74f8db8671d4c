package ai.prirolix.switch_android.ui.home.tab2

import androidx.lifecycle.MutableLiveData
import callbacks.CallbackDispatcher
import com.redbible.baseview.viewmodel.BaseViewModel
import disposables.bindHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import model.ContactGroup
import app.prefs.ContactManager
import app.prefs.UserPrefs

class GroupManageViewModel(val repositoryContacts: ContactManager, val repositoryCached: UserPrefs) : BaseViewModel() {
    val title = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val subtitle = MutableLiveData<String>()
    var editMode = false
    val groupsLiveData = MutableLiveData<List<ContactGroup>>()
    val selectedGroupsLiveData = MutableLiveData<List<ContactGroup>>()
    /**
     * Contact updates are delivered on the main thread to CallbackDispatcher. bindHandler ties the
     * subscription to this view model.
     */
    init {
        repositoryContacts.contactsSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackDispatcher(this)).bindHandler(this)
    }
}
