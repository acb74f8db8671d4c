package ai.prirolix.switch_android.ui.home.tab2

import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.viewmodel.BaseViewModel
import app.contacts.SearchTextObserver
import model.Contact
import model.liveDataOf
import app.prefs.ContactManager
import app.prefs.UserPrefs

class Tab2SearchFunctionViewModel(repositoryContacts: ContactManager, repositoryCached: UserPrefs) : BaseViewModel() {
    val contactRepository = repositoryContacts
    val cachedRepository = repositoryCached
    val searchQuery = liveDataOf("")
    val filteredContacts = MutableLiveData<List<Contact>>()
    /**
     * Starts empty so that toggleSelection's null-safe update works on the first toggle.
     */
    val selectedContacts = MutableLiveData<List<Contact>>().apply { this.value = emptyList() }
    val isEmptyState = MutableLiveData<Boolean>().apply { this.value = repositoryContacts.contactsSubject.value.isNullOrEmpty() }
    val hasSelection = MutableLiveData<Boolean>()
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    /**
     * contactsSubject must already hold a value, otherwise constructing this view model throws.
     */
    var allContacts: List<Contact> = repositoryContacts.contactsSubject.value!!
    init {
        // selectedContacts already holds a value, so its observer runs once as soon as it is
        // registered.
        this.selectedContacts.observeForever(SearchTextObserver(this, 0))
        this.searchQuery.observeForever(SearchTextObserver(this, 1))
    }
}
