package ai.prirolix.switch_android.ui.home.tab1

import ai.prirolix.switch_android.ui.home.tab1.Tab1Pager.ListFilter
import androidx.lifecycle.r_2
import disposables.ListBindingAdapter
import app.model4.Call2
import listeners.CallsObserver
import listeners.CurrentCallConsumer
import m7.m_2
import app.model2.HistoryItemKind
import app.prefs.PrefKey
import app.prefs.UserPrefs
import app.data.ActionConsumer
import app.data.CallRepository
import app.data.CallbackConsumer
import app.data.MultiCallback
import app.data.SharedFunctions
import t7.a_2
import app.textutil.AppTextUtils
import app.textutil.DateFormats
import app.model3.CallViewData
import app.model3.CallbackDispatcher
import java.util.Date

/**
 * Three tabs, one per ListFilter. items backs RECENTLY, and the other two tabs have their own
 * lists.
 */
class Tab1ViewModel(
    private val repositoryCall: CallRepository,
    private val repositoryCached: UserPrefs,
) : CallListViewModel(repositoryCall) {

    private var absentSelectMode = false
    private var favoriteSelectMode = false

    private var recentPending = false
    private var absentPending = false

    private var initialized = false
    val headerDate: r_2<String> = r_2()
    val currentFilter: r_2<ListFilter> = r_2()

    val lastCall = r_2<Call2>()

    val filters: List<ListFilter> = ListFilter.values().toList()

    val absentItems: ArrayList<CallViewData> = ArrayList()
    val favoriteItems: ArrayList<CallViewData> = ArrayList()

    init {
        headerDate.j(DateFormats.formatDateWeek((Date())))
        currentFilter.j(ListFilter.RECENTLY)

        repositoryCall.calls.f(CallsObserver(this, 3))

        // The current-call subscription is set up only while the IS_DELETED_EXAMPLE preference is
        // false.
        if (!repositoryCached.getTyped(PrefKey.IS_DELETED_EXAMPLE, false)) {
            if (initialized) {
                if (lastCall.d() != null) lastCall.k(lastCall.d())
            } else {
                initialized = true
                val d = repositoryCall.getCurrentCall().r(CurrentCallConsumer(this, 2), a_2.e_4, a_2.c, a_2.d_4)
                ListBindingAdapter.addTo(d, this)
            }
        }
    }

    /**
     * The list follows the shown tab. currentFilter is seeded with RECENTLY in init before any
     * call here.
     */
    override fun visibleItems(): List<CallViewData> = when (currentFilter.d()!!) {
        ListFilter.RECENTLY -> items
        ListFilter.ABSENT -> absentItems
        ListFilter.FAVORITE -> favoriteItems
    }

    /**
     * The same call can appear in several tabs, so every list is told to redraw its row; a list
     * without it gets -1.
     */
    override fun toggleCall(call: Call2) {
        super.toggleCall(call)
        val absentIndex = absentItems.indexOfFirst {
            it.viewType == HistoryItemKind.CALL && it.rawData == call
        }
        absentItemChanged?.invoke(absentIndex)
        val favoriteIndex = favoriteItems.indexOfFirst { it.viewType == HistoryItemKind.CALL && it.rawData == call }
        favoriteItemChanged?.invoke(favoriteIndex)
    }

    fun isRecentSelected() = repositoryCached.isJapanServer()

    fun isAbsentSelected() = repositoryCached.isIdentityVerified() && repositoryCached.isTwilio()

    fun loadPage(page: ListFilter) {
        setPageLoading(page, true)
        val calls = repositoryCall.getCallsByTab(page)

        // When the tab has no calls, the call store is not observed at all.
        val observable = if (calls.isNotEmpty()) {
            val action = MultiCallback(page, repositoryCall, calls)
            val consumer = ActionConsumer(repositoryCall, page, calls)
            repositoryCall.callStore.observe().d(action)
                .g(consumer, a_2.d_4, a_2.c, a_2.c).n(SharedFunctions.SIZE_UNDER_20)
        } else {
            m_2.m(false)
        }

        ListBindingAdapter.addTo(
            observable.f(CallbackDispatcher(this, page)).r(
                CallbackConsumer(page, this), a_2.e_4, a_2.c, a_2.d_4
            ), this
        )
    }

    fun setPageLoading(
        page: ListFilter,
        loading: Boolean,
    ) {
        // selectionVisible is shared across tabs, so the last page to report loading sets it for
        // all of them.
        selectionVisible.k(loading)

        when (page) {
            ListFilter.RECENTLY -> selectMode = loading
            ListFilter.ABSENT -> absentSelectMode = loading
            ListFilter.FAVORITE -> favoriteSelectMode = loading
        }
    }

    fun updateHeaderDate(
        page: ListFilter,
        visibleItemPosition: Int,
    ) {
        // -1 means there is no visible position, so the header is left as it is.
        if (visibleItemPosition == -1) return
        // Scroll events from a tab that is not shown must not overwrite the header.
        if (page != currentFilter.d()) return

        when (page) {
            ListFilter.RECENTLY -> {
                // This guards against positions past the end and against the EMPTY placeholder
                // list.
                if (items.size <= visibleItemPosition || items.first().viewType == HistoryItemKind.EMPTY) return

                // An example call row shows the date of the row after it. A missing createdAt
                // gives an empty header.
                val dateStr = if (items[visibleItemPosition].rawData.isExampleCall && items.size > 1) {
                    val nextItem = items[visibleItemPosition + 1]
                    nextItem.rawData.createdAt?.let { date ->
                        DateFormats.formatDateWeek(AppTextUtils.parseDate(date))
                    } ?: ""
                } else {
                    val item = items[visibleItemPosition]
                    item.rawData.createdAt?.let { date ->
                        AppTextUtils.parseDate(date).let { d ->
                            DateFormats.formatDateWeek(d)
                        }
                    } ?: ""
                }
                headerDate.k(dateStr)
            }
            ListFilter.ABSENT -> {
                if (absentItems.size <= visibleItemPosition ||  absentItems.first().viewType == HistoryItemKind.EMPTY) return
                AppTextUtils.parseDate(absentItems[visibleItemPosition].rawData.createdAt).let {
                    headerDate.k(DateFormats.formatDateWeek(it))
                }
            }
            ListFilter.FAVORITE -> {
                if (favoriteItems.size <= visibleItemPosition || favoriteItems.first().viewType == HistoryItemKind.EMPTY) return
                AppTextUtils.parseDate(favoriteItems[visibleItemPosition].rawData.createdAt).let {
                    headerDate.k(DateFormats.formatDateWeek(it))
                }
            }
        }
    }
}
