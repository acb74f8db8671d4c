package ai.prirolix.switch_android.ui.home.tab2

import androidx.lifecycle.MutableLiveData
import app.model3.Contact
import app.model3.ContactViewData
import app.model3.create
import app.prefs.ContactManager
import com.redbible.baseview.viewmodel.BaseViewModel

class ContactSearchViewModel(repositoryContacts: ContactManager) :
    BaseViewModel() {
    val query = create("")
    val results = MutableLiveData<List<ContactViewData>>()
    val isEmpty = MutableLiveData<Boolean>()
    val emptyMessage = MutableLiveData<String>()
    /**
     * Read once at construction. The !! throws if the subject holds no value yet, and later
     * emissions are not picked up.
     */
    var contacts = repositoryContacts.contactsSubject.value!! as List<Contact>

    init {
        query.observeForever {
        }
        // postValue sets isEmpty on a later main-thread pass, not at once.
        isEmpty.postValue(contacts.isEmpty())
    }
}
