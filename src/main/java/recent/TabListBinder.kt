/*
 * Sets up one tab's swipe-refresh list: offsets the refresh spinner below the banner, installs a
 * typed adapter with three row layouts picked by view type, stores the list on the fragment, fills
 * it with that tab's items and attaches paging. Each call replaces the fragment's reference for
 * its own tab, and the view model is set up again with all three references every time.
 */
package recent

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import app.databinding.SwipeRefreshListBinding
import app.model3.CallbackDispatcher
import app.model3.CallViewData
import ui.adapter.setItems
import ui.adapter.TypedListAdapter
import ui.adapter.TypedListAdapter.Entry

internal class TabListBinder(private val fragment: RecentFragment)
	: (SwipeRefreshListBinding, RecentFragment.ListFilter) -> Unit {

	override fun invoke(binding: SwipeRefreshListBinding, page: RecentFragment.ListFilter) {
		val list = binding.recyclerView
		val bannerHeight = list.resources.getDimensionPixelOffset(R.dimen.recent_newbi_banner_height)
		binding.refreshLayout.let { refreshLayout ->
			refreshLayout.setProgressViewOffset(false, bannerHeight, bannerHeight + 150)
			binding.refreshLayout.setOnRefreshListener(CallbackDispatcher(fragment, binding))
		}
		list.adapter = TypedListAdapter<CallViewData>().apply {
			setViewTypeFunction(ViewTypeOrdinalFunction)
			addBinder(Entry(R.layout.list_call, CallListItemBinder(fragment)))
			addBinder(Entry(R.layout.list_call_date, CallDateItemBinder))
			addBinder(Entry(R.layout.list_call_empty, EmptyStateBinder(page)))
			setDiffCallback(CallItemDiffCallback)
		}
		val items = when (page) {
			RecentFragment.ListFilter.RECENTLY -> {
				fragment.recentList = list
				fragment.tab1ViewModel.items
			}
			RecentFragment.ListFilter.ABSENT -> {
				fragment.absentList = list
				fragment.tab1ViewModel.absentItems
			}
			RecentFragment.ListFilter.FAVORITE -> {
				fragment.favoriteList = list
				fragment.tab1ViewModel.favoriteItems
			}
		}
		list.setItems(items)
		// Lists of tabs not yet bound are passed as null.
		fragment.tab1ViewModel.setUp(
				fragment.recentList,
				fragment.absentList,
				fragment.favoriteList)
		list.addOnScrollListener(PageScrollListener(fragment, page, list.layoutManager))
	}
}
