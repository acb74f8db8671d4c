package ai.prirolix.switch_android.ui.home.tab1

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import analytics.Analytics
import android.view.View
import androidx.lifecycle.r_2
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
import s8.c_2
import app.textutil.AppTextUtils
import app.model3.CallViewData

/**
 * Shared selection and edit-mode state for a call history list; selectedIds holds call ids, not
 * row positions.
 */
open class CallListViewModel(callRepository: CallRepository) : BaseViewModel() {
    var selectMode = false

    var pendingEdit = false

    var refreshAdapters: (() -> Unit)? = null

    var recentItemChanged: ((Int) -> Unit)? = null
    var absentItemChanged: ((Int) -> Unit)? = null
    var favoriteItemChanged: ((Int) -> Unit)? = null

    val selectedIds = r_2<List<String>>()

    val selectTotalText = r_2<String>()

    val selectionVisible = r_2<Boolean>()

    var editing = r_2<Boolean>()

    val callSummaryVisible: r_2<Boolean> = callRepository.callSummaryVisible

    val items: ArrayList<CallViewData> = ArrayList()

    /**
     * Subclasses can override these; swipeSelect does nothing when selectable is false.
     */
    open val selectable = true
    open val deletable = true

    var activityName = "RecentActivity"

    init {
        selectedIds.j(emptyList())
        selectTotalText.j(MyApplication.getStringResource(R.string.selectTotal))
        selectionVisible.j(false)
        editing.j(false)
    }

    /**
     * The absent and favorite lists are optional, so their notifiers may be built with null.
     */
    fun setUp(
        recentList: RecyclerView,
        absentList: RecyclerView? = null,
        favoriteList: RecyclerView? = null,
        activityName: String = "RecentActivity",
    ) {
        this.activityName = activityName
        refreshAdapters = RefreshAdaptersAction(recentList, absentList, favoriteList)
        recentItemChanged = ListItemChangedNotifier(recentList)
        absentItemChanged = ListItemChangedNotifierAlt(absentList)
        favoriteItemChanged = ListItemChangedNotifierSecond(favoriteList)
    }

    fun setSelectionVisible(value: Boolean) {
        selectionVisible.k(value)
        selectMode = value
    }

    open fun visibleItems(): List<CallViewData> = items

    open fun toggleCall(call: Call2) {
        val values = selectedIds.d()!!
        val currentVisibleItems = visibleItems()
        when (values.contains(call.id)) {
            true -> selectedIds.j(values.filter { it != call.id })
            else -> selectedIds.j(values.plusElement(call.id))
        }
        // The label compares counts only. With 3 visible rows and 3 selected ids it reads
        // unselectTotal; with 2 of 3 it reads selectTotal.
        selectTotalText.j(if (selectedIds.d()!!.size == currentVisibleItems.size) MyApplication.getStringResource(R.string.unselectTotal) else MyApplication.getStringResource(R.string.selectTotal))
        // This is -1 when no CALL row holds this call, and that value is still passed to the
        // notifier.
        val index = items.indexOfFirst { item -> item.viewType == HistoryItemKind.CALL && item.rawData == call }
        recentItemChanged?.invoke(index)
    }

    /**
     * For calls [A day1, B day1, C day2] this yields [CALL A, CALL B (last), DATE C, CALL C]. The
     * first call never gets a header, and an empty input gives an empty list.
     */
    fun buildCallItems(calls: List<Call2>): List<CallViewData> {
        val result = mutableListOf<CallViewData>()
        val first = calls.firstOrNull()
        if (first != null) result.add(CallViewData(HistoryItemKind.CALL, first))
        // Because the loop runs over drop(1), index points at the previous call in calls, so
        // calls[index] is the call just before the current one.
        calls.drop(1).forEachIndexed { index, call ->
            // A date header goes before a call from another day than the previous one, except for example calls
            if (!calls[index].isSameCreatedDate(call.createdAt) && !call.isExampleCall) {
                // The row before a new date header is flagged as the last of its day. It is always
                // a CALL row, since each pass ends by adding one.
                result.lastOrNull()?.let { last -> last.last = true }
                result.add(CallViewData(HistoryItemKind.DATE, call))
            }
            result.add(CallViewData(HistoryItemKind.CALL, call))
        }
        return result
    }

    /**
     * While editing, a click only leaves edit mode and returns false, and action is not run.
     */
    fun guardEditing(action: () -> Boolean): Boolean {
        if (editing.d() == true) {
            setEditMode(null, false)
            return false
        }
        return action()
    }

    fun onCallClick(vi: View, item: Call2) {
        if (editing.d() == true) {
            toggleCall(item)
        } else {
            Analytics.track("Tapped Call Item in $activityName", Properties().apply {
                putValue("callId", item.id)
                putValue("remoteNumber", item.partnerNumber)
            })
            ActivityNavigator(vi.context, null).toCallDetail(item.id, true).start()
        }
    }

    fun setEditMode(view: View?, value: Boolean) {
        // Setting the current value again does nothing.
        if (value == editing.d()) return
        if (value) {
            // Edit mode cannot be entered on an empty list. The toast is shown only when a view is
            // given, so calls with a null view are refused silently.
            val empty = items.isEmpty()
            if (empty) {
                if (view == null) return
                view.context?.getString(R.string.noTargetForDelete)?.let { AppTextUtils.showToastLogged(it) }
                return
            }
        }

        editing.j(value)

        // Leaving edit mode drops the selection and resets the label, so the next session starts
        // empty.
        if (!value) {
            selectedIds.j(emptyList())
            selectTotalText.j(MyApplication.getStringResource(R.string.selectTotal))
        }

        refreshAdapters?.invoke()
        refreshAdapters?.invoke()
    }

    fun openTimeline(vi: View, call: Call2) {
        val contactManager = c_2.k(MyApplication.getInstance()).a(ContactManager::class, null, null) as ContactManager
        if (editing.d() == true) {
            toggleCall(call)
        } else {
            ActivityNavigator(vi.context, null).toTimeline(contactManager.findOrCreateContact(call.partnerNumber, call.name)).start()
        }
    }

    fun toggleSelectAll() {
        val currentList = selectedIds.d()!!
        val visibleItems = visibleItems()
        // This is all-or-nothing. A full selection is cleared; anything less selects the id of
        // every visible row.
        if (currentList.size == visibleItems.size) {
            selectedIds.j(emptyList())
            selectTotalText.k(MyApplication.getStringResource(R.string.selectTotal))
        } else {
            selectedIds.j(visibleItems.map { item -> item.rawData.id })
            selectTotalText.k(MyApplication.getStringResource(R.string.unselectTotal))
        }
        refreshAdapters?.invoke()
    }

    /**
     * Edit mode is requested before the toggle so the row is drawn as selected.
     */
    fun swipeSelect(
        vi: View,
        item: Call2,
    ) {
        if (selectable) {
            setEditMode(vi, true)
            toggleCall(item)
        }
    }
}
