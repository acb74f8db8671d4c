package ai.prirolix.switch_android.ui.home.tab2

import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.viewmodel.BaseViewModel
import local.CachedRepository
import local.ContactsRepository
import app.prefs.PrefKey
import model.ContactEntity
import app.model3.ContactGroup
import model.ContactListItem
import app.data.AuthRepository
import viewtype.ContactViewType

class Tab2ViewModel(
    private val authRepository: AuthRepository,
    private val contactsRepository: ContactsRepository,
    private val cachedRepository: CachedRepository
) : BaseViewModel(){
    val hasContacts = MutableLiveData<Boolean>()

    val contactSections = MutableLiveData<List<ContactListItem>>()

    val contactGroups = MutableLiveData<List<ContactGroup>>()

    val selectedGroup = MutableLiveData<ContactGroup>()

    val selectedGroups = arrayListOf<ContactGroup>()

    val isLoading = MutableLiveData<Boolean>()

    val showForwardingHint = MutableLiveData<Boolean>()

    val searchText = MutableLiveData<String>()

    var flag = false

    init {
        // true only when the contacts are loaded and the stored list is not empty
        hasContacts.j(
            when {
                !contactsRepository.isLoaded -> false
                else -> contactsRepository.contactStore.getContacts().isNullOrEmpty().not()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        showForwardingHint.k(
            !cachedRepository.getTyped(PrefKey.IS_FORWARDING, false)
                    && cachedRepository.isVerifiedNonTwilio()
        )
    }

    /**
     * Inserts a HEADER before the first contact of each run with the same non-empty
     * firstInitSound, so the input should already be grouped by that value. Example: sounds A, A,
     * B give HEADER A, contact, contact, HEADER B, contact.
     */
    fun groupContacts(all: List<ContactEntity>) {
        val mutableList = mutableListOf<ContactListItem>()
        var lastHeader = ""
        for (contactEntity in all) {
            val firstInitSound = contactEntity.firstInitSound
            if (firstInitSound.isNotEmpty() && lastHeader != firstInitSound) {
                mutableList.add(ContactListItem(ContactViewType.HEADER, firstInitSound))
            }
            mutableList.add(ContactListItem(ContactViewType.CONTACT, contact = contactEntity))
            // This also updates on an empty sound, so A, "", A gives two A headers.
            lastHeader = firstInitSound
        }
        contactSections.k(mutableList)
    }
}
