/*
 * Paging listener for the search list. It reads the loading and last-page flags from the
 * activity's view model, and when asked for more, it searches the call log from the createdAt of
 * the last shown call.
 */
package recentsearch

import ai.prirolix.switch_android.ui.home.tab1.search.RecentSearchActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.EndlessScrollListener
import app.rx.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model3.CallbackDispatcher

/**
 * The layout manager is cast to LinearLayoutManager, so passing null or any other type throws when
 * the listener is constructed.
 */
class SearchScrollListener(private val activity: RecentSearchActivity, layoutManager: RecyclerView.LayoutManager?): EndlessScrollListener(layoutManager as LinearLayoutManager) {
	
	override fun isLoading() = activity.viewModel.isLoading
	
    override fun isLastPage() = activity.viewModel.isLastPage

    override fun loadNextPage() {
        with(activity.viewModel) {
            // last() throws if searchItems is empty, so this code depends on at least one item
            // being shown before paging.
            val item = searchItems.last().rawData
            val call = item?.call
            // If the last item holds no call, there is no date to search from, so no request is
            // sent and only isLoading is set to true.
            if (call == null) {
                isLoading = true
            } else {
                showLoading(true)
                showProgress.postValue(true)
                val baseDate = call.rawData.createdAt
                // This replaces searchDisposable. Results are added on the main thread, and
                // CallbackDispatcher runs with the current query when the stream completes, fails
                // or is disposed.
                searchDisposable = repositoryCall.searchCallLog(query, baseDate)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { addCallResults(it) }
                    .doFinally(CallbackDispatcher(this, query))
                    .subscribe().addTo(this)
            }
		}
	}
	
}
