package recentsearch

import ai.prirolix.switch_android.ui.home.tab1.search.RecentSearchActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.EndlessScrollListener
import rxutil.addTo

/**
 * The cast throws if the layout manager is null or not a LinearLayoutManager.
 */
class SearchScrollListener(private val activity: RecentSearchActivity, layoutManager: RecyclerView.LayoutManager?): EndlessScrollListener(layoutManager as LinearLayoutManager) {
	
	override fun isLoading() = activity.viewModel.isLoading
	
    override fun isLastPage() = activity.viewModel.isLastPage

    override fun loadNextPage() {
        with(activity.viewModel) {
            // last() throws when searchItems is empty.
            val item = searchItems.last().rawData
            val call = item?.call
            // With no call to page from, only isLoading is set and no request is made.
            if (call == null) {
                isLoading = true
            } else {
                showLoading(true)
                // The next page is searched from the last call's creation date.
                val baseDate = call.rawData.createdAt
                repositoryCall.search(keyword, baseDate)
                    .n(SearchResultHandler(this, 1))
                    .g(SearchResultConsumer(this, 1),
                        t7.a_2.d_4,
                        t7.a_2.c,
                        t7.a_2.c)
                    .o(n7.a_2.a())
                    .f(SearchResultHandler(this, 2))
                    .p().addTo(this)
            }
		}
	}
	
}
