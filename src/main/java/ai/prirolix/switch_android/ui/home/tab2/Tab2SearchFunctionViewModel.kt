/*
 * Holds the contact list, search text and selection for the contact picker, and deletes the
 * selected contacts. Contacts are read once from contactsSubject at construction, and the picker
 * activity then narrows allContacts. Changes to the selection and to the query both go to
 * SearchTextObserver, told apart by its second argument.
 */
package ai.prirolix.switch_android.ui.home.tab2

import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.viewmodel.BaseViewModel
import app.contacts.SearchTextObserver
import android.content.ContentProviderOperation
import android.provider.ContactsContract
import app.model3.Contact
import app.prefs.ContactManager
import app.prefs.UserPrefs

class Tab2SearchFunctionViewModel(repositoryContacts: ContactManager, repositoryCached: UserPrefs) : BaseViewModel() {
    @JvmField val contactManager = repositoryContacts
    @JvmField val cachedRepository = repositoryCached
    /**
     * prefs and cachedRepository are the same UserPrefs object.
     */
    @JvmField val prefs = repositoryCached
    @JvmField val searchQuery = MutableLiveData("")
    @JvmField val filteredContacts = MutableLiveData<List<Contact>>()
    @JvmField val selectedContacts = MutableLiveData<List<Contact>>().apply { this.value = emptyList() }
    /**
     * Computed once at construction, so later contact updates do not change it.
     */
    @JvmField val emptyState = MutableLiveData<Boolean>().apply { this.value = repositoryContacts.contactsSubject.value.isNullOrEmpty() }
    @JvmField val hasSelection = MutableLiveData<Boolean>()
    @JvmField val title = MutableLiveData<String>()
    @JvmField val subtitle = MutableLiveData<String>()
    /**
     * Requires contactsSubject to already hold a value; otherwise construction throws.
     */
    @JvmField var allContacts: List<Contact> = repositoryContacts.contactsSubject.value!!
    init {
        this.selectedContacts.observeForever(SearchTextObserver(this, 0))
        this.searchQuery.observeForever(SearchTextObserver(this, 1))
    }

    /**
     * Deletes every raw contact of the selected contacts in one batch, reloads the contacts and
     * then runs onDone.
     */
    fun deleteContacts(onDone: () -> Unit) {
        val operations = ArrayList<ContentProviderOperation>()
        selectedContacts.value?.forEach { contact ->
            contact.rawContactId.forEach {
                operations.add(ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI)
                        .withSelection("${ContactsContract.RawContacts._ID} = ?", arrayOf(it)).build())
            }
        }
        // Every raw contact id becomes one delete operation in a single batch. If applyBatch
        // throws, the reload and onDone are skipped.
        contactManager.context.contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
        contactManager.requestContacts(callback = onDone)
    }
}
