/*
 * Keeps the recent search keywords and builds the result rows for the search screen. The keywords
 * are persisted in `UserPrefs` as one string joined with "&", and `recentSearches` is published
 * with an empty-string entry in front. `search` reorders the recent keywords and drops any
 * previous call-log subscription. It then builds the contact rows and subscribes to
 * `searchCallLog`. Each page from that stream goes through `addCallResults`, which rebuilds
 * `searchItems` as the contact rows followed by a call section holding every call found so far.
 * `searchItems`, `contactItems` and `foundCalls` are reset at the start of each search.
 */
package ai.prirolix.switch_android.ui.home.tab1.search

import app.rx.addTo
import ai.prirolix.switch_android.ui.home.tab1.CallListViewModel
import androidx.lifecycle.MutableLiveData
import app.data.CallRepository
import app.model3.CallbackDispatcher
import app.model3.LiveDataFactory
import app.model4.Call2
import app.model4.CallLog
import app.model3.SearchData
import app.model3.SearchViewData
import app.prefs.ContactManager
import app.prefs.PrefKey
import app.prefs.UserPrefs
import app.model2.SectionLayout
import app.textutil.AppTextUtils.stripDashes
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class RecentSearchViewModel(
    val repositoryContacts: ContactManager,
    val repositoryCall: CallRepository,
    val repositoryCached: UserPrefs
) : CallListViewModel(repositoryCall) {
    @JvmField val prefs = repositoryCached
    @JvmField
    val searchKeyword: MutableLiveData<String> = LiveDataFactory.create("")
    @JvmField
    val recentSearches: MutableLiveData<List<String>> = MutableLiveData<List<String>>().apply { value = emptyList() }
    @JvmField
    val contactResults: MutableLiveData<List<SearchViewData>> = MutableLiveData<List<SearchViewData>>().apply {
        postValue(
            ArrayList()
        )
    }
    @JvmField
    val resultCount = MutableLiveData<Int>()
    @JvmField
    val focusRequested = MutableLiveData<Boolean>()

    // The spinner under the list while the next page of calls loads
    @JvmField
    val showProgress = MutableLiveData<Boolean>().apply { value = false }
    var searchItems = ArrayList<SearchViewData>()
    var query = ""

    // The contact rows of the current search, and every call found so far
    private var contactItems: List<SearchViewData> = emptyList()
    private var foundCalls: List<Call2> = emptyList()
    /**
     * The subscription is disposed at the start of the next search, so pages from an older query
     * are not merged into the new results.
     */
    var searchDisposable: Disposable? = null

    /**
     * For example, the stored string "a&b" splits into ["a", "b"], and `recentSearches` becomes
     * ["", "a", "b"]. An empty stored string splits into [""], which is dropped, leaving the list
     * empty.
     */
    init {
        saveRecentKeywords(
            repositoryCached.getOrDefault(
                PrefKey.RECENT_SEARCH_KEYWORD,
                ""
            ).split("&")
        )
    }

    fun saveRecentKeywords(keywords: List<String>) {
        val savingKeywords = arrayListOf<String>()

        // Dropping empty strings also removes the leading "" entry whenever `search` passes the
        // current `recentSearches` value back in.
        keywords.forEach { if (it.isNotEmpty()) savingKeywords.add(it) }

        repositoryCached.put(PrefKey.RECENT_SEARCH_KEYWORD, savingKeywords.joinToString("&"))
        recentSearches.value =
            if (savingKeywords.isNotEmpty()) listOf("").plus(savingKeywords) else emptyList()
    }

    fun search(query: String?, listener: ((Boolean) -> Unit)? = null) {
        // Only spaces are removed before this check. A null, empty or all-space query changes no
        // state and reports false.
        if (query.isNullOrEmpty() || query.replace(" ", "").isEmpty()) {
            listener?.invoke(false)
            return
        }

        val keywords: List<String> = recentSearches.value ?: emptyList()
        // For example, with recent ["", "b", "a"] and query "a", the list becomes ["a", "", "b"].
        // That is stored as "a&b" and published as ["", "a", "b"].
        if (keywords.contains(query).not()) {
            saveRecentKeywords(listOf(query).plus(keywords))
        } else {
            saveRecentKeywords(
                listOf(query).plus(
                    keywords.filter {
                        it != query
                    }
                )
            )
        }

        // The original query is what gets stored in the recent list, while the output of
        // `stripDashes` drives both the contact match and the call-log query.
        val targetQuery = query.stripDashes()
        searchDisposable?.dispose()
        searchItems = ArrayList<SearchViewData>()
        foundCalls = emptyList()

        // No contact rows are built if the subject has no value yet. The contact header is added
        // only when at least one contact matches.
        repositoryContacts.contactsSubject.value?.let { contacts ->
            // Contacts match by name (ignoring case) or by any of their numbers
            val matchedContacts = contacts.filter { contact ->
                contact.name.contains(targetQuery, true) ||
                    contact.numberList.find { it.number.contains(targetQuery) } != null
            }
            if (matchedContacts.size > 0) {
                searchItems.add(SearchViewData(SectionLayout.HEADER_CONTACT))
            }
            for (contact in matchedContacts) {
                searchItems.add(SearchViewData(SectionLayout.CONTENT_CONTACT, SearchData(contact)))
            }
        }

        // This snapshot lets each call page be rebuilt on top of the same contact rows.
        contactItems = searchItems.toList()

        val listWrapper: (Boolean) -> Unit = { listener?.invoke(it) }
        showLoading(true)
        // `doOnNext` runs `addCallResults` before `observeOn`, so it posts its LiveData values.
        // The subscriber then reports true on the main thread for every page. `addTo(this)` ties
        // the subscription to this view model.
        searchDisposable = repositoryCall.searchCallLog(targetQuery, null)
                .doOnNext { addCallResults(it) }
                .doFinally(CallbackDispatcher(this, targetQuery))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { listWrapper(true) }.addTo(this)
        // This runs before any call page arrives, so the caller hears true at least once even when
        // no calls are found.
        listener?.invoke(true)
    }


    /**
     * Adds a page of found calls: the call rows (a header, then the calls with their date rows)
     * follow the contact rows. A page of fewer than 20 calls is the last one.
     */
    fun addCallResults(log: CallLog) {
        // Calls accumulate across pages, and `buildCallItems` is always run on all of them. For
        // example, a page of 20 calls leaves `isLastPage` false, and a following page of 7 sets it
        // to true.
        foundCalls = foundCalls + log.calls
        showProgress.postValue(false)
        isLastPage = log.calls.size < 20
        val callRows = buildCallItems(foundCalls).map { SearchViewData(SectionLayout.CONTENT_CALL, SearchData(call = it)) }
        // The call header appears only when there are call rows. A new list is built on each page,
        // so every post carries a fresh object.
        searchItems = ArrayList(contactItems + (if (callRows.isEmpty()) emptyList() else listOf(SearchViewData(SectionLayout.HEADER_CALL)) + callRows))
        contactResults.postValue(searchItems)
        // The count comes from the latest page's `callTotalCount`, not from the number of rows
        // shown.
        resultCount.postValue(log.callTotalCount)
    }

    /**
     * This view model answers false to the inherited search-cache check.
     */
    override fun isSearchCacheEnabled(): Boolean {
        return false
    }
}
