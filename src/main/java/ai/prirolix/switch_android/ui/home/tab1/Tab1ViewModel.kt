package ai.prirolix.switch_android.ui.home.tab1

import app.rx.addTo
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment.ListFilter
import androidx.lifecycle.MutableLiveData
import app.model4.Call2
import io.reactivex.Observable
import app.model2.HistoryItemKind
import app.prefs.PrefKey
import app.prefs.UserPrefs
import app.data.ActionConsumer
import app.data.CallRepository
import app.data.CallbackConsumer
import app.data.MultiCallback
import app.data.SharedFunctions
import app.textutil.AppTextUtils.parseDate
import app.textutil.formatDateWeek
import app.model3.CallViewData
import app.model3.CallbackDispatcher
import java.util.Date

/**
 * Three tabs, one per ListFilter. items backs RECENTLY, and the other two tabs have their own
 * lists.
 */
class Tab1ViewModel(
    val repository: CallRepository,
    val preferences: UserPrefs,
) : CallListViewModel(repository) {

    // isLoading and isLastPage of CallListViewModel are the RECENTLY page's flags
    var absentLoading = false
    var favoriteLoading = false

    var absentLastPage = false
    var favoriteLastPage = false

    // Copied from MainViewModel on each resume
    var isEnabled = false

    private var initialized = false

    // The date of the first shown row, as the list header
    @JvmField
    val statusText: MutableLiveData<String> = MutableLiveData()
    val listFilter: MutableLiveData<ListFilter> = MutableLiveData()

    // The example call shown on top of the recent list
    val focusedCall = MutableLiveData<Call2>()

    // The pages of the pager
    @JvmField
    val callList: List<ListFilter> = ListFilter.values().toList()

    val absentItems: ArrayList<CallViewData> = ArrayList()
    val favoriteItems: ArrayList<CallViewData> = ArrayList()

    init {
        statusText.setValue(Date().formatDateWeek())
        listFilter.setValue(ListFilter.RECENTLY)

        // The current-call subscription is set up only while the IS_DELETED_EXAMPLE preference is
        // false.
        if (!preferences.getTyped(PrefKey.IS_DELETED_EXAMPLE, false)) {
            if (initialized) {
                if (focusedCall.value != null) focusedCall.postValue(focusedCall.value)
            } else {
                initialized = true
                val d = repository.getCurrentCall().subscribe { focusedCall.postValue(it) }
                d.addTo(this)
            }
        }
    }

    /**
     * The list follows the shown tab. listFilter is seeded with RECENTLY in init before any
     * call here.
     */
    override fun visibleItems(): List<CallViewData> = when (listFilter.value!!) {
        ListFilter.RECENTLY -> items
        ListFilter.ABSENT -> absentItems
        ListFilter.FAVORITE -> favoriteItems
    }.filter { it.viewType == HistoryItemKind.CALL }

    /**
     * The same call can appear in several tabs, so every list is told to redraw its row; a list
     * without it gets -1.
     */
    override fun toggleSelection(call: Call2) {
        super.toggleSelection(call)
        val absentIndex = absentItems.indexOfFirst {
            it.viewType == HistoryItemKind.CALL && it.rawData == call
        }
        absentItemChanged?.invoke(absentIndex)
        val favoriteIndex = favoriteItems.indexOfFirst { it.viewType == HistoryItemKind.CALL && it.rawData == call }
        favoriteItemChanged?.invoke(favoriteIndex)
    }

    fun showFullBanners() = preferences.isIdentityVerified && preferences.isTwilio

    fun showBasicBanners() = preferences.isVerifiedNonTwilio

    fun isInboundEnabled() = preferences.getTyped(PrefKey.IS_FORWARDING, false)

    fun canOpenReferral() = preferences.isIdentityVerified

    /**
     * Back first leaves edit mode; otherwise the fallback decides.
     */
    fun handleBackPressed(fallback: () -> Boolean): Boolean = guardEditing(fallback)

    /**
     * Maps a page of calls to rows (an EMPTY row when there are none) and keeps them as that
     * page's items; the example call leads the recent page.
     */
    fun buildPage(page: ListFilter, calls: List<Call2>): List<CallViewData> {
        val all = if (page == ListFilter.RECENTLY) listOfNotNull(focusedCall.value) + calls else calls
        val rows = if (all.isEmpty()) listOf(CallViewData(HistoryItemKind.EMPTY, Call2.getEmpty())) else buildCallItems(all)
        val target = when (page) {
            ListFilter.RECENTLY -> items
            ListFilter.ABSENT -> absentItems
            ListFilter.FAVORITE -> favoriteItems
        }
        target.clear()
        target.addAll(rows)
        return rows
    }

    fun loadPage(page: ListFilter) {
        setPageLoading(page, true)
        val calls = repository.getCallsByTab(page)

        // When the tab has no calls, the call store is not observed at all.
        val observable = if (calls.isNotEmpty()) {
            val action = MultiCallback(page, repository, calls)
            val consumer = ActionConsumer(repository, page, calls)
            repository.repositoryToken.ensureToken().flatMap { action.apply(it) as Observable<List<Call2>> }
                .doOnNext(consumer).map(SharedFunctions.SIZE_UNDER_20)
        } else {
            Observable.just(false)
        }

        observable.doFinally(CallbackDispatcher(this, page)).subscribe(CallbackConsumer(page, this)).addTo(this)
    }

    fun setPageLoading(
        page: ListFilter,
        loading: Boolean,
    ) {
        // The loading flag is shared across tabs, so the last page to report loading sets it for
        // all of them.
        this.loading.postValue(loading)

        when (page) {
            ListFilter.RECENTLY -> isLoading = loading
            ListFilter.ABSENT -> absentLoading = loading
            ListFilter.FAVORITE -> favoriteLoading = loading
        }
    }

    fun updateHeaderDate(
        page: ListFilter,
        visibleItemPosition: Int,
    ) {
        // -1 means there is no visible position, so the header is left as it is.
        if (visibleItemPosition == -1) return
        // Scroll events from a tab that is not shown must not overwrite the header.
        if (page != listFilter.value) return

        when (page) {
            ListFilter.RECENTLY -> {
                // This guards against positions past the end and against the EMPTY placeholder
                // list.
                if (items.size <= visibleItemPosition || items.first().viewType == HistoryItemKind.EMPTY) return

                // An example call row shows the date of the row after it; with no row after it,
                // or a missing createdAt, the header is empty.
                val dateStr = if (items[visibleItemPosition].rawData.isExampleCall) {
                    items.getOrNull(visibleItemPosition + 1)?.rawData?.createdAt?.parseDate()?.formatDateWeek() ?: ""
                } else {
                    items[visibleItemPosition].rawData.createdAt.parseDate()?.formatDateWeek() ?: ""
                }
                statusText.postValue(dateStr)
            }
            ListFilter.ABSENT -> {
                if (absentItems.size <= visibleItemPosition ||  absentItems.first().viewType == HistoryItemKind.EMPTY) return
                absentItems[visibleItemPosition].rawData.createdAt.parseDate()?.let {
                    statusText.postValue(it.formatDateWeek())
                }
            }
            ListFilter.FAVORITE -> {
                if (favoriteItems.size <= visibleItemPosition || favoriteItems.first().viewType == HistoryItemKind.EMPTY) return
                favoriteItems[visibleItemPosition].rawData.createdAt.parseDate()?.let {
                    statusText.postValue(it.formatDateWeek())
                }
            }
        }
    }
}
