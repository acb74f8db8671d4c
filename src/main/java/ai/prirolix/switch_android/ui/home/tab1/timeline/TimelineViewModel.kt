/*
 * Holds the state of the contact timeline screen on top of CallListViewModel, with sorting and
 * paging turned off. updateContact sets the lateinit contact and posts its name, numbers and
 * company to LiveData fields the layout binds, so it must run before requestRefresh or
 * refreshCallLogs. requestRefresh reloads every call of the contact's numbers, while
 * refreshCallLogs loads only calls from the last loaded item's createdAt onward. Both append
 * through addCalls on the main thread and publish a copy of items to timeline.
 */
package ai.prirolix.switch_android.ui.home.tab1.timeline

import ai.prirolix.switch_android.ui.home.tab1.CallListViewModel
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import androidx.lifecycle.MutableLiveData
import app.data.CallRepository
import app.model3.CallViewData
import app.model3.Contact
import app.model3.PhoneNumber
import app.model3.LiveDataFactory
import app.prefs.ContactManager
import app.rx.addTo as disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable

class TimelineViewModel(
    val repositoryCall: CallRepository,
    val repositoryContacts: ContactManager
) :
    CallListViewModel(repositoryCall) {
    lateinit var contact: Contact
    @JvmField
    val timeline = MutableLiveData<List<CallViewData>>()
        .apply { value = emptyList() }
    @JvmField
    val contactName = LiveDataFactory.create("")
    val position = MutableLiveData<String>()
        .apply { value = "" }
    @JvmField
    val numberList = MutableLiveData<List<PhoneNumber>>()
        .apply { value = ArrayList() }
    @JvmField
    val company = LiveDataFactory.create("")
    @JvmField
    val subtitle = LiveDataFactory.create("")

    override fun isSortEnabled(): Boolean {
        return false
    }

    override fun isPagingEnabled(): Boolean {
        return false
    }

    fun updateContact(contact: Contact) {
        this.contact = contact
        // Company and position are filled into the contact before company is posted, and postValue
        // lets this run from the repository subscriber's thread.
        repositoryContacts.fillCompanyAndPosition(contact)
        contactName.postValue(contact.name)
        numberList.postValue(contact.numberList)
        company.postValue(contact.company)
    }

    // Reloads every call of the contact's numbers, not only those after the last loaded one.
    fun requestRefresh(): Observable<*> {
        prepareRefresh(true)
        return repositoryCall.searchByNumbers(
            contact.numberList.map { it.number },
            null
        )
            .doOnNext { loading.postValue(true) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // toList gives timeline a new list each time, so observers see a changed value
                // rather than the same mutable items.
                addCalls(it)
                timeline.value = items.toList()
            }
            .doOnComplete { loading.postValue(false) }
    }

    override fun refreshCallLogs(
        page: RecentFragment.ListFilter
    ) {
        // Without loaded items there is no createdAt cursor to continue from, so nothing is
        // fetched.
        if (items.isEmpty()) return
        loading.value = true
        repositoryCall.searchByNumbers(
            contact.numberList.map { it.number },
            items.last().rawData.createdAt
        )
            .doOnSubscribe {
                isLoading = true
                loading.postValue(true)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                addCalls(it)
                timeline.value = items.toList()
            }
            .doOnComplete {
                isLoading = false
                loading.postValue(false)
            }
            .doOnError {
                isLoading = false
                loading.postValue(false)
            }
            .subscribe()
            .disposeBy(this)
    }

}
