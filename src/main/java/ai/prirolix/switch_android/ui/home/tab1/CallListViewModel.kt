/*
 * Keeps the selection and edit-mode state for a call history list, and turns pages of calls into
 * rows that have date headers. addCalls either appends a page to the calls already loaded or,
 * after prepareRefresh(true), replaces them. It then sorts them, rebuilds items through
 * buildCallItems and hands a copy to the list given to bindRecyclerView. setUp installs the
 * refresh and row-changed callbacks, which the selection methods call after they update
 * selectedItems and selectAllText. Taps and long clicks check selectMode: in edit mode they toggle
 * the selection, and otherwise they navigate.
 */
package ai.prirolix.switch_android.ui.home.tab1

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import app.analytics.Analytics
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.redbible.baseview.viewmodel.BaseViewModel
import com.segment.analytics.Properties
import app.model4.Call2
import recent.ListItemChangedNotifier
import recent.ListItemChangedNotifierAlt
import recent.ListItemChangedNotifierSecond
import recent.RefreshAdaptersAction
import app.model2.HistoryItemKind
import app.prefs.ContactManager
import app.data.CallRepository
import app.textutil.AppTextUtils
import app.model3.CallViewData
import ui.adapter.setItems
import org.koin.core.context.GlobalContext

/**
 * Shared selection and edit-mode state for a call history list; selectedItems holds call ids, not
 * row positions. A list bound with bindRecyclerView shows the pages of calls given to addCalls.
 */
open class CallListViewModel(callRepository: CallRepository) : BaseViewModel() {
    // True while a page is being requested; isLastPage once a page came back short
    var isLoading = false
    var isLastPage = false

    var pendingEdit = false

    /**
     * Stays null until setUp runs, so the ?.invoke calls before binding do nothing.
     */
    var refreshAdapters: (() -> Unit)? = null

    /**
     * These take a row position in their list; toggleSelection passes -1 when the call has no CALL
     * row there.
     */
    var recentItemChanged: ((Int) -> Unit)? = null
    var absentItemChanged: ((Int) -> Unit)? = null
    var favoriteItemChanged: ((Int) -> Unit)? = null

    @JvmField
    val selectedItems = MutableLiveData<List<String>>()

    @JvmField
    val selectAllText = MutableLiveData<String>()

    @JvmField
    val loading = MutableLiveData<Boolean>()

    // Edit mode: rows are selected instead of opened
    @JvmField
    val selectMode = MutableLiveData<Boolean>()

    /**
     * This is the repository's own LiveData object, so a change made through it is seen by every
     * other holder.
     */
    val callSummaryVisible: MutableLiveData<Boolean> = callRepository.callSummaryVisible

    /**
     * Holds CALL and DATE rows together, so a row position here is not a call's index in
     * loadedCalls.
     */
    val items: ArrayList<CallViewData> = ArrayList()

    open val selectable = true
    open val deletable = true

    var screenName = "RecentActivity"

    private var boundList: RecyclerView? = null
    private var refreshing = false
    /**
     * All calls received since the last refresh, which addCalls rebuilds items from.
     */
    private var loadedCalls: List<Call2> = emptyList()

    init {
        // Seeding these values lets the !! reads in toggleSelection and toggleSelectAll rely on
        // non-null values.
        selectedItems.setValue(emptyList())
        selectAllText.setValue(MyApplication.getString(R.string.selectTotal))
        loading.setValue(false)
        selectMode.setValue(false)
    }

    open fun isSearchCacheEnabled() = true

    open fun isSortEnabled() = true

    open fun isPagingEnabled() = true

    /**
     * Requests the page after the calls already shown.
     */
    open fun refreshCallLogs(page: RecentFragment.ListFilter) {
    }

    /**
     * With refresh, the next page given to addCalls replaces the list instead of extending it.
     */
    fun prepareRefresh(refresh: Boolean) {
        refreshing = refresh
        isLastPage = false
    }

    fun showLoading(show: Boolean) {
        isLoading = show
        // isLoading changes at once, while the LiveData value is posted and can arrive later.
        loading.postValue(show)
    }

    fun bindRecyclerView(recyclerView: RecyclerView, tag: String) {
        boundList = recyclerView
        setUp(recyclerView, activityName = tag)
    }

    fun bindCallList(recyclerView: RecyclerView, tag: String) = bindRecyclerView(recyclerView, tag)

    /**
     * Adds a page of calls (newest first when sorting) to the bound list; a page of fewer than 20
     * is the last one.
     */
    fun addCalls(page: List<Call2>?) {
        // With 20 calls loaded and a page of 5, the list holds 25, or only 5 when refreshing; a
        // null page counts as empty.
        val calls = if (refreshing) page.orEmpty() else loadedCalls + page.orEmpty()
        // Cleared here so that only one page replaces the list per prepareRefresh(true).
        refreshing = false
        loadedCalls = if (isSortEnabled()) calls.sortedByDescending { it.createdAt } else calls
        // Uses the size of the new page, not the total: a page of 20 is not the last, 19 or null
        // is.
        isLastPage = page.orEmpty().size < 20
        items.clear()
        items.addAll(buildCallItems(loadedCalls))
        // toList gives the list its own copy, so a later items.clear() does not empty what it
        // shows.
        boundList?.setItems(items.toList())
    }

    fun setUp(
        recentList: RecyclerView?,
        absentList: RecyclerView? = null,
        favoriteList: RecyclerView? = null,
        activityName: String = "RecentActivity",
    ) {
        this.screenName = activityName
        refreshAdapters = RefreshAdaptersAction(recentList, absentList, favoriteList)
        recentItemChanged = ListItemChangedNotifier(recentList)
        absentItemChanged = ListItemChangedNotifierAlt(absentList)
        favoriteItemChanged = ListItemChangedNotifierSecond(favoriteList)
    }

    /**
     * Leaves out DATE and EMPTY rows, so select-all counts only calls.
     */
    open fun visibleItems(): List<CallViewData> = items.filter { it.viewType == HistoryItemKind.CALL }

    open fun toggleSelection(call: Call2) {
        val values = selectedItems.value!!
        val currentVisibleItems = visibleItems()
        when (values.contains(call.id)) {
            true -> selectedItems.setValue(values.filter { it != call.id })
            else -> selectedItems.setValue(values.plusElement(call.id))
        }
        // With 3 call rows and 2 already selected, selecting the third makes the sizes equal and
        // switches the text to unselect.
        selectAllText.setValue(if (selectedItems.value!!.size == currentVisibleItems.size) MyApplication.getString(R.string.unselectTotal) else MyApplication.getString(R.string.selectTotal))
        // Matches the call by equality with rawData, since row positions shift with date headers.
        val index = items.indexOfFirst { item -> item.viewType == HistoryItemKind.CALL && item.rawData == call }
        recentItemChanged?.invoke(index)
    }

    fun buildCallItems(calls: List<Call2>): List<CallViewData> {
        val result = mutableListOf<CallViewData>()
        val first = calls.firstOrNull()
        if (first != null) result.add(CallViewData(HistoryItemKind.CALL, first))
        // index runs from 0 over the dropped list, so calls[index] is the call before call: Mon A,
        // Mon B, Tue C gives A, B, DATE(C), C.
        calls.drop(1).forEachIndexed { index, call ->
            // A date header goes before a call from another day than the previous one, except for example calls
            if (!calls[index].isSameCreatedDate(call.createdAt) && !call.isExampleCall) {
                // The row added just before a date header is flagged as the last one of its day.
                result.lastOrNull()?.let { last -> last.last = true }
                result.add(CallViewData(HistoryItemKind.DATE, call))
            }
            result.add(CallViewData(HistoryItemKind.CALL, call))
        }
        return result
    }

    /**
     * In edit mode this only leaves edit mode and returns false, without running action.
     */
    fun guardEditing(action: () -> Boolean): Boolean {
        if (selectMode.value == true) {
            changeSelectMode(null, false)
            return false
        }
        return action()
    }

    fun openCallDetail(vi: View, item: Call2) {
        if (selectMode.value == true) {
            toggleSelection(item)
        } else {
            Analytics.track("Tapped Call Item in $screenName", Properties().apply {
                putValue("callId", item.id)
                putValue("remoteNumber", item.partnerNumber)
            })
            ActivityNavigator(vi.context, null).toCallDetail(item.id, true).start()
        }
    }

    fun changeSelectMode(view: View?, value: Boolean) {
        // Setting the mode it already has does nothing, so the refresh below is not repeated.
        if (value == selectMode.value) return
        if (value) {
            val empty = items.isEmpty()
            // Edit mode is not entered when there are no rows; a toast is shown only when a view
            // is given.
            if (empty) {
                if (view == null) return
                view.context?.getString(R.string.noTargetForDelete)?.let { AppTextUtils.showToastLogged(it) }
                return
            }
        }

        selectMode.setValue(value)

        if (!value) {
            // Leaving edit mode always drops the whole selection.
            selectedItems.setValue(emptyList())
            selectAllText.setValue(MyApplication.getString(R.string.selectTotal))
        }

        // Lets every bound list redraw its rows for the new mode.
        refreshAdapters?.invoke()
    }

    fun onContactClick(vi: View, call: Call2) {
        // Fetched from the Koin global context on each click, even in edit mode where it goes
        // unused.
        val contactManager = GlobalContext.get().get<ContactManager>()
        if (selectMode.value == true) {
            toggleSelection(call)
        } else {
            ActivityNavigator(vi.context, null).toTimeline(contactManager.findOrCreateContact(call.partnerNumber, call.name)).start()
        }
    }

    fun toggleSelectAll() {
        val currentList = selectedItems.value!!
        val visibleItems = visibleItems()
        // If the counts are equal, everything is cleared; otherwise the selection is replaced with
        // the ids of all visible calls.
        if (currentList.size == visibleItems.size) {
            selectedItems.setValue(emptyList())
            selectAllText.postValue(MyApplication.getString(R.string.selectTotal))
        } else {
            selectedItems.setValue(visibleItems.map { item -> item.rawData.id })
            selectAllText.postValue(MyApplication.getString(R.string.unselectTotal))
        }
        refreshAdapters?.invoke()
    }

    fun onItemLongClick(
        vi: View,
        item: Call2,
    ) {
        // A subclass can override selectable to turn off entering edit mode by long press.
        if (selectable) {
            changeSelectMode(vi, true)
            toggleSelection(item)
        }
    }
}
