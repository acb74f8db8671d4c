/*
 * Filters a group's contacts by a search query and publishes the matching list and a formatted
 * count. observeForever on query delivers its current "" at once, so filterContacts runs in init
 * on the still-empty allContacts and again for every later query change.
 */
package ai.prirolix.switch_android.ui.home.tab2

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import androidx.lifecycle.MutableLiveData
import app.model3.Contact
import app.prefs.ContactManager
import app.textutil.DurationFormatter.formatNumberWithCommas as toMoney
import com.redbible.baseview.viewmodel.BaseViewModel

class DeleteGroupMemberViewModel(@JvmField val repositoryContacts: ContactManager) :
    BaseViewModel() {
    @JvmField val filteredContacts = MutableLiveData<List<Contact>>()

    @JvmField val query = MutableLiveData("")
    @JvmField val countText = MutableLiveData("전체 15,756")
    @JvmField var allContacts = ArrayList<Contact>()
    @JvmField val selected = arrayListOf<Contact>()

    init {
        query.observeForever { filterContacts(it ?: "") }
    }

    fun filterContacts(query: String) {
        // An empty query resets each contact's matched string and shows all contacts with the
        // Contacts20 count; otherwise isContain picks the matches and Contacts60 formats their
        // count.
        if (query.isEmpty()) {
            for (it in allContacts)
                it.initMatchedString()
            filteredContacts.postValue(allContacts)
            countText.postValue(MyApplication.instance.getString(R.string.Contacts20, allContacts.size.toMoney()))
        } else {
            val filtered =
                allContacts.filter { contact ->
                    contact.run { isContain(query) }
                }
            filteredContacts.postValue(filtered)
            countText.postValue(MyApplication.instance.getString(R.string.Contacts60, filtered.size.toMoney()))
        }
    }
}
