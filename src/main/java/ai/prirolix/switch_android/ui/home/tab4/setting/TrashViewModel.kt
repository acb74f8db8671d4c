package ai.prirolix.switch_android.ui.home.tab4.setting

import ai.prirolix.switch_android.ui.home.tab1.CallListViewModel
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import androidx.lifecycle.MutableLiveData
import app.data.CallRepository
import app.data.CallbackDispatcher
import app.rx.addTo
import app.model2.HistoryItemKind
import app.model3.CallViewData
import io.reactivex.Observable
import app.model4.Call2
import app.dialogs.TrashListConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.Response

/**
 * refreshTrash pages on from the last loaded call, while requestRefresh starts over with a null
 * cursor. Selected calls can be restored or deleted for good.
 */
class TrashViewModel(
    val repositoryCall: CallRepository
) : CallListViewModel(repositoryCall) {
    @JvmField val trashItems = MutableLiveData<kotlin.collections.List<CallViewData>>()
    @JvmField val selectTotal = selectAllText

    fun refreshTrash(page: RecentFragment.ListFilter) {
        // With no calls there is no createdAt to page from, so paging just stops.
        val lastCall = items.lastOrNull { it.viewType == HistoryItemKind.CALL }?.rawData
        if (lastCall == null) {
            isLastPage = true
            return
        }

        showLoading(true)

        // continue from the last loaded call
        repositoryCall.loadCallsByQuery(lastCall.createdAt)
            .doOnNext(TrashListConsumer(this, 3))
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(CallbackDispatcher(this))
            .subscribe()
            .addTo(this)
    }

    /**
     * The chain is returned unfinished; TrashActivity.onResume subscribes and adds it itself.
     */
    fun requestRefresh(): Observable<kotlin.collections.List<Call2>> {
        return repositoryCall.loadCallsByQuery(null)
            .doOnNext(TrashListConsumer(this, 0))

    }

    // Paging callback: the next page
    fun deletedCalls(page: RecentFragment.ListFilter) = refreshTrash(page)

    fun loadTrashList(page: RecentFragment.ListFilter?, refresh: Boolean) {
        requestRefresh().subscribe().addTo(this)
    }

    /** true when calls are selected, so the caller may delete them. */
    fun deleteTrashItems(callback: (Boolean) -> Unit) {
        callback(!selectedItems.value.isNullOrEmpty())
    }

    // Deletes the selected calls for good, then reloads
    fun deleteCallList(page: RecentFragment.ListFilter?, refresh: Boolean) {
        val ids = selectedItems.value.orEmpty()
        if (ids.isEmpty()) return
        forEachSelected(ids) { repositoryCall.api.deleteCall(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { changeSelectMode(null, false) }
            .subscribe(TrashListConsumer(this, 1))
            .addTo(this)
    }

    // Takes the selected calls out of the trash; callback(false) when none is selected
    fun restoreTrashItems(callback: (Boolean) -> Unit) {
        val ids = selectedItems.value.orEmpty()
        if (ids.isEmpty()) {
            callback(false)
            return
        }
        forEachSelected(ids) { repositoryCall.api.restoreCall(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                changeSelectMode(null, false)
                callback(true)
            }
            .addTo(this)
    }

    private fun forEachSelected(ids: List<String>, request: (String) -> Observable<Response<Void>>): Observable<Response<Void>> =
        repositoryCall.repositoryToken.ensureToken()
            .flatMap { Observable.fromIterable(ids).concatMap { request(it) }.takeLast(1) }
}
