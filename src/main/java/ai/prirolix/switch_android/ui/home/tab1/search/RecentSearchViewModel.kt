package ai.prirolix.switch_android.ui.home.tab1.search

import ai.prirolix.switch_android.ui.home.tab1.CallListViewModel
import androidx.lifecycle.MutableLiveData
import app.data.CallRepository
import extensions.addDisposable
import app.model3.LiveDataFactory
import app.model3.SearchData
import app.model3.SearchViewData
import app.prefs.ContactManager
import app.prefs.PrefKey
import app.prefs.UserPrefs
import app.model2.SectionLayout
import app.textutil.AppTextUtils

/**
 * Holds the search keyword, the recent-keyword history saved in UserPrefs, and the contact matches
 * for the search screen.
 */
class RecentSearchViewModel(
    val repositoryContacts: ContactManager,
    val repositoryCall: CallRepository,
    val repositoryCached: UserPrefs
) : CallListViewModel(repositoryCall) {
    val searchKeyword: MutableLiveData<String> = LiveDataFactory.create("")
    val recentSearches: MutableLiveData<List<String>> = MutableLiveData<List<String>>().apply { postValue(emptyList()) }
    val contactResults: MutableLiveData<List<SearchViewData>> = MutableLiveData<List<SearchViewData>>().apply {
        postValue(
            ArrayList()
        )
    }
    val resultCount = MutableLiveData<Int>()
    val focusRequested = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>().apply { postValue(false) }
    var searchItems = ArrayList<SearchViewData>()
    var query = ""

    init {
        // Stored keywords are one "&"-joined string. An empty preference splits to [""], which
        // saving filters out, so the history starts empty.
        saveRecentKeywords(
            repositoryCached.getOrDefault(
                PrefKey.RECENT_SEARCH_KEYWORD,
                ""
            ).split("&")
        )
    }

    /**
     * Dropping empty entries also removes the leading "" slot when the shown list is passed back
     * in. Example: ["", "x", "y"] stores "x&y" and shows ["", "x", "y"].
     */
    fun saveRecentKeywords(keywords: List<String>) {
        val savingKeywords = arrayListOf<String>()

        keywords.forEach { if (it.isNotEmpty()) savingKeywords.add(it) }

        repositoryCached.put(PrefKey.RECENT_SEARCH_KEYWORD, savingKeywords.joinToString("&"))
        recentSearches.value =
            if (savingKeywords.isNotEmpty()) listOf("").plus(savingKeywords) else emptyList()
    }

    fun search(query: String?, listener: ((Boolean) -> Unit)? = null) {
        // Only space characters count as blank here, so other whitespace gets through.
        if (query.isNullOrEmpty() || query.replace(" ", "").isEmpty()) {
            listener?.invoke(false)
            return
        }

        // The query moves to the front with no duplicates. Searching "y" over ["", "x", "y"]
        // stores "y&x". The history has no size limit.
        val keywords: List<String> = recentSearches.value ?: emptyList()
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

        // The stripped query is used for matching and is kept in query, while the history keeps
        // the raw text.
        val targetQuery = AppTextUtils.stripDashes(query)
        searchItems = ArrayList<SearchViewData>()

        // When A() returns null, the contact section is skipped.
        repositoryContacts.contactsSubject.A()?.let { contacts ->
            // Contacts match by name (ignoring case) or by any of their numbers
            val matchedContacts = contacts.filter { contact ->
                contact.name.contains(targetQuery, true) ||
                    contact.numberList.find { it.number.contains(targetQuery) } != null
            }
            // The contact header is added only when at least one contact matches.
            if (matchedContacts.size > 0) {
                searchItems.add(SearchViewData(SectionLayout.HEADER_CONTACT))
            }
            for (contact in matchedContacts) {
                searchItems.add(SearchViewData(SectionLayout.CONTENT_CONTACT, SearchData(contact)))
            }
        }

        val listWrapper: (Boolean) -> Unit = { listener?.invoke(it) }
        this.loading.postValue(true)
        addDisposable(
            repositoryCall.searchCallLog(targetQuery, null)
                .n { survivors ->
                    return@n survivors
                }
                .g(
                    { _ ->
                        loading.postValue(false)
                        contactResults.postValue(searchItems)
                    },
                    t7.a_2.d_4,
                    t7.a_2.c,
                    t7.a_2.c
                )
                .f {
                    this.query = targetQuery
                    resultCount.postValue(searchItems.size)
                    true
                }
                .o(n7.a_2.a())
                .r(listWrapper, t7.a_2.e_4, t7.a_2.c, t7.a_2.d_4),
            this
        )
        // This runs with true right after the call-log search is subscribed, before its results
        // arrive. listWrapper may invoke the listener again later.
        listener?.invoke(true)
    }


    override fun isSearchCacheEnabled(): Boolean {
        return false
    }
}
