/*
 * Keeps the query, results and empty-state fields for contact search, reading the contact list
 * once from contactsSubject at construction.
 */
package ai.prirolix.switch_android.ui.home.tab2

import androidx.lifecycle.MutableLiveData
import app.data.CallbackDispatcher
import app.model3.Contact
import app.model3.ContactViewData
import app.prefs.ContactManager
import com.redbible.baseview.viewmodel.BaseViewModel

class ContactSearchViewModel(repositoryContacts: ContactManager) :
    BaseViewModel() {
    @JvmField val query = MutableLiveData("")
    @JvmField val results = MutableLiveData<List<ContactViewData>>()
    @JvmField
    val isEmpty = MutableLiveData<Boolean>()
    @JvmField val emptyMessage = MutableLiveData<String>()
    @JvmField var contacts = repositoryContacts.contactsSubject.value!! as List<Contact>

    init {
        // Each query rebuilds the results and the count message.
        query.observeForever(CallbackDispatcher(this))
        // isEmpty is posted once, from the snapshot taken above.
        isEmpty.postValue(contacts.isEmpty())
    }
}
