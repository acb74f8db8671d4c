/*
 * Holds the form state for adding or editing a contact and writes it to the Android contacts
 * provider. Text fields, a phone number list and a group list live in LiveData. loadContact fills
 * them from the contact in contactInfo, and saveContact copies them back into contactInfo before
 * building one ContentProviderOperation batch. A non-null contact id takes the update path and a
 * null id takes the insert path. Either way the repository's contacts are requested again before
 * the caller's callback runs.
 */
package ai.prirolix.switch_android.ui.contact

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import android.content.ContentProviderOperation
import android.provider.ContactsContract
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.redbible.baseview.viewmodel.BaseViewModel
import app.data.CallbackDispatcher
import app.model2.ContactGroup as ImmutableContactGroup
import app.prefs.ContactManager
import app.model3.Contact
import app.model3.ContactGroup
import app.model3.EditTextModel
import app.model3.PhoneNumber

/**
 * The repository supplies the Context used for the content resolver, the cached contact list and
 * the group helpers.
 */
class AddContactViewModel(private val contactsRepository: ContactManager) : BaseViewModel() {

    /**
     * saveContact reads each field's liveText with !!, so a field whose text was never set throws
     * a NullPointerException there.
     */
    @JvmField val nameField: EditTextModel = EditTextModel(
            MyApplication.getStringResource(R.string.name),
            MyApplication.getStringResource(R.string.Contacts33)
    )

    @JvmField val positionField = EditTextModel(
            MyApplication.getStringResource(R.string.Contacts39),
            MyApplication.getStringResource(R.string.Contacts40)
    )
    @JvmField val companyField = EditTextModel(
            MyApplication.getStringResource(R.string.Contacts41),
            MyApplication.getStringResource(R.string.Contacts42)
    )

    @JvmField val isLoading = MutableLiveData<Boolean>()

    @JvmField val isSaving = MutableLiveData<Boolean>()
    /**
     * Starts as an empty list in init and may hold rows whose number is empty.
     */
    @JvmField val numberList = MutableLiveData<ArrayList<PhoneNumber>>()
    /**
     * Every new value is copied into contactInfo.groups by the first observer registered in init.
     */
    @JvmField val groupsLiveData = MutableLiveData<List<ContactGroup>>()
    // The chosen groups' names, e.g. "Family, Work"
    @JvmField val errorMessage = MutableLiveData<String>()

    /**
     * The contact being edited: a null id marks a new contact and selects the insert branch in
     * saveContact.
     */
    @JvmField var contactInfo = Contact()

    /**
     * The values are set before the observers are added, so each observer gets the empty group
     * list as soon as it registers. observeForever has no lifecycle owner, so both observers stay
     * attached as long as this LiveData.
     */
    init {
        isLoading.setValue(false)
        isSaving.setValue(false)
        numberList.setValue(ArrayList())
        groupsLiveData.setValue(listOf())
        groupsLiveData.observeForever(Observer { groups -> contactInfo.groups = ArrayList(groups) })
        groupsLiveData.observeForever(CallbackDispatcher(this))
    }

    /**
     * postValue hands the values to the main thread later, so the fields and groups are not
     * updated when this returns. If the cached list is null or has no contact with this id, the
     * groups become an empty list.
     */
    fun loadContact() {

        this.contactsRepository.fillCompanyAndPosition(contactInfo)
        this.nameField.liveText.postValue(contactInfo.name)
        this.companyField.liveText.postValue(contactInfo.company)
        this.positionField.liveText.postValue(contactInfo.position)
        // Groups come from the repository's cached copy of this contact
        this.groupsLiveData.postValue(this.contactsRepository.contactsSubject.value
                ?.firstOrNull { it.id == contactInfo.id }?.groups
                ?: listOf())
    }

    /**
     * onSaved gets (true, "") after an edit, or (false, newId) after an insert, where newId may be
     * null.
     */
    fun saveContact(onSaved: (isEdit: Boolean, id: String?) -> Unit) {
        contactInfo.name = nameField.liveText.value!!
        // The blank row kept at the end of the form is not saved.
        contactInfo.numberList = ArrayList(numberList.value!!.filter { it.number.isNotEmpty() })
        contactInfo.company = companyField.liveText.value!!
        contactInfo.position = positionField.liveText.value!!
        // Edit path: the batch below leaves the group memberships empty, and they are written
        // again one by one after the batch.
        if (contactInfo.id != null) {
            val groups = groupsLiveData.value ?: listOf()
            try {
                val operations = ArrayList<ContentProviderOperation>()
                val uri = ContactsContract.Data.CONTENT_URI
                // Each raw contact adds five operations plus one insert per number. For example,
                // two raw contacts and three numbers give 2 × (5 + 3) = 16 operations in a single
                // batch.
                for (rawContactId in contactInfo.rawContactId) {
                    operations.add(ContentProviderOperation.newUpdate(uri)
                            .withSelection("raw_contact_id = ? AND mimetype = ?",
                                    arrayOf(rawContactId, "vnd.android.cursor.item/name"))
                            .withValue("data2", contactInfo.name)
                            .withValue("data3", "")
                            .build())
                    // Phone numbers are replaced as a whole
                    operations.add(ContentProviderOperation.newDelete(uri)
                            .withSelection("raw_contact_id = ? AND mimetype = ?",
                                    arrayOf(rawContactId, "vnd.android.cursor.item/phone_v2"))
                            .build())
                    for (number in contactInfo.numberList) {
                        operations.add(ContentProviderOperation.newInsert(uri)
                                .withValue("raw_contact_id", rawContactId)
                                .withValue("mimetype", "vnd.android.cursor.item/phone_v2")
                                .withValue("data2", number.type)
                                .withValue("data1", number.number)
                                .build())
                    }
                    // The organization row is replaced too, so a contact without one gets it.
                    operations.add(ContentProviderOperation.newDelete(uri)
                            .withSelection("raw_contact_id = ? AND mimetype = ?",
                                    arrayOf(rawContactId, "vnd.android.cursor.item/organization"))
                            .build())
                    operations.add(ContentProviderOperation.newInsert(uri)
                            .withValue("raw_contact_id", rawContactId)
                            .withValue("mimetype", "vnd.android.cursor.item/organization")
                            .withValue("data2", 1)
                            .withValue("data1", contactInfo.company)
                            .withValue("data4", contactInfo.position)
                            .build())
                    // Memberships are only removed here, and the addToGroup loop after the batch
                    // adds the chosen groups back.
                    operations.add(ContentProviderOperation.newDelete(uri)
                            .withSelection("raw_contact_id = ? AND mimetype = ?",
                                    arrayOf(rawContactId, "vnd.android.cursor.item/group_membership"))
                            .build())
                }
                // The whole list goes in one applyBatch call to the contacts authority.
                contactsRepository.context.contentResolver.applyBatch("com.android.contacts", operations)
                // This loop must run after applyBatch, which by then has already deleted the
                // membership rows.
                for (group in groups) {
                    contactsRepository.addToGroup(contactInfo, group)
                }
                contactsRepository.requestContacts(callback = { onSaved(true, "") })
            } catch (e: Exception) {
                e.printStackTrace()
                // Rethrowing means onSaved is not called and the caller sees the failure.
                throw e
            }
        } else {
            val groups = groupsLiveData.value ?: listOf()
            try {
                val operations = ArrayList<ContentProviderOperation>()
                // Insert path: this raw contact insert must stay at index 0, because every later
                // operation takes its raw_contact_id from result 0.
                operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                        .withValue("account_name", null)
                        .withValue("account_type", null)
                        // Favorite has no group row: it is the starred flag.
                        .withValue("starred", if (groups.any { it.idColumnString == ImmutableContactGroup.FAVORITE.key }) 1 else 0)
                        .build())
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference("raw_contact_id", 0)
                        .withValue("mimetype", "vnd.android.cursor.item/name")
                        .withValue("data3", contactInfo.name)
                        .withValue("data2", "")
                        .build())
                // numberList has already been stripped of empty numbers above.
                for (number in contactInfo.numberList) {
                    operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference("raw_contact_id", 0)
                            .withValue("mimetype", "vnd.android.cursor.item/phone_v2")
                            .withValue("data2", number.type)
                            .withValue("data1", number.number)
                            .build())
                }
                // A null company or position is stored as an empty string.
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference("raw_contact_id", 0)
                        .withValue("mimetype", "vnd.android.cursor.item/organization")
                        .withValue("data2", 1)
                        .withValue("data1", contactInfo.company ?: "")
                        .withValue("data4", contactInfo.position ?: "")
                        .build())
                // The favorite group is skipped here because the starred flag covers it. Each
                // idFirst is parsed as an Int, so a non-numeric value throws
                // NumberFormatException, which the catch rethrows.
                if (groups.isNotEmpty()) {
                    for (group in groups.filter { it.idColumnString != ImmutableContactGroup.FAVORITE.key }) {
                        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference("raw_contact_id", 0)
                                .withValue("mimetype", "vnd.android.cursor.item/group_membership")
                                .withValue("data1", Integer.parseInt(group.idFirst))
                                .build())
                    }
                }
                // The new raw contact id is the last path segment of the first result's uri
                val newId = contactsRepository.context.contentResolver
                        ?.applyBatch("com.android.contacts", operations)
                        ?.get(0)?.uri?.toString()
                        ?.let { it.substring(it.lastIndexOf("/") + 1, it.length) }
                // For example, a result uri ending in "/raw_contacts/42" gives newId "42". newId
                // is null if the resolver or the result chain is null.
                contactsRepository.requestContacts(callback = { onSaved(false, newId) })
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

}
