/*
 * Holds the contacts tab's state as LiveData for data binding: whether contacts exist, the
 * sectioned contact list, the group chips and the selected group, plus the forwarding banner flag.
 * The init block sets hasContacts once from the contact repository, onResume recomputes the banner
 * from stored preferences, and groupContacts turns an ordered contact list into header and contact
 * rows. Several fields are aliases of one LiveData, so a value posted to one shows under all of
 * its names.
 */
package ai.prirolix.switch_android.ui.home.tab2

import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.viewmodel.BaseViewModel
import app.prefs.UserPrefs as CachedRepository
import app.prefs.ContactManager as ContactsRepository
import app.prefs.PrefKey
import app.model3.Contact as ContactEntity
import app.model3.ContactGroup
import app.model3.ContactViewData as ContactListItem
import app.data.AuthRepository
import app.model2.SectionType as ContactViewType

class Tab2ViewModel(
    @JvmField val authRepository: AuthRepository,
    @JvmField val contactsRepository: ContactsRepository,
    @JvmField val cachedRepository: CachedRepository
) : BaseViewModel(){
    @JvmField val hasContacts = MutableLiveData<Boolean>()

    @JvmField val contactSections = MutableLiveData<List<ContactListItem>>()

    @JvmField val contactGroups = MutableLiveData<List<ContactGroup>>()

    @JvmField val selectedGroup = MutableLiveData<ContactGroup>()

    // TOTAL, the address book's groups, then PLUS (the "+" chip); contactGroups shows it.
    @JvmField val groupItems = arrayListOf<ContactGroup>()

    @JvmField var hasMoreGroups = true

    @JvmField var selectLastGroup = false

    @JvmField val isTotalSelected = MutableLiveData<Boolean>()

    @JvmField val headerTitle = MutableLiveData<String>()

    val selectedGroups = arrayListOf<ContactGroup>()

    val isLoading = MutableLiveData<Boolean>()

    @JvmField val showForwardingHint = MutableLiveData<Boolean>()

    // The same LiveData under the names the tab's binding reads
    @JvmField val showBanner = showForwardingHint
    // The banner shows while calls are not forwarded, so it is the inbound banner (as on the keypad)
    @JvmField val isInboundBanner = showForwardingHint
    @JvmField val searchResults = contactSections
    @JvmField val group = selectedGroup
    @JvmField val historyItems = contactGroups
    @JvmField val groupName = headerTitle
    @JvmField val isSearching = hasContacts

    val searchText = MutableLiveData<String>()

    var flag = false

    init {
        // true only when the contacts are loaded and the stored list is not empty
        hasContacts.setValue(
            when {
                // Checked first, so the subject's value is read only after loading; an unloaded
                // repository counts as having no contacts.
                !contactsRepository.loaded -> false
                else -> contactsRepository.contactsSubject.value.isNullOrEmpty().not()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // The banner shows only when the stored forwarding flag is off (an unset flag counts as
        // off) and isVerifiedNonTwilio is true.
        showForwardingHint.postValue(
            !cachedRepository.getTyped(PrefKey.IS_FORWARDING, false)
                    && cachedRepository.isVerifiedNonTwilio
        )
    }

    /**
     * Expects contacts already ordered by firstInitSound: a header row is added only when the
     * sound differs from the previous contact's. For example, sounds A, A, B give header A,
     * contact, contact, header B, contact. A contact with an empty sound gets no header but still
     * resets lastHeader, so A, empty, A yields two A headers.
     */
    fun groupContacts(all: List<ContactEntity>) {
        val mutableList = mutableListOf<ContactListItem>()
        var lastHeader = ""
        for (contactEntity in all) {
            val firstInitSound = contactEntity.firstInitSound
            if (firstInitSound.isNotEmpty() && lastHeader != firstInitSound) {
                mutableList.add(ContactListItem(ContactViewType.HEADER, firstInitSound))
            }
            mutableList.add(ContactListItem(ContactViewType.CONTACT, rawData = contactEntity))
            lastHeader = firstInitSound
        }
        contactSections.postValue(mutableList)
    }
}
