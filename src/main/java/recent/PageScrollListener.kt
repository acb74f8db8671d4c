/*
 * Drives paging for one tab's list: the loading and last-page checks read that tab's own flags
 * from the view model, and loadNextPage asks it for that tab's next page. Each change of first
 * visible row also updates the header date and shows the tab bar only when row 0 is first.
 */
package recent

import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.EndlessScrollListener

internal class PageScrollListener(
		private val fragment: RecentFragment,
		private val page: RecentFragment.ListFilter,
		layoutManager: RecyclerView.LayoutManager?)
	: EndlessScrollListener(layoutManager as LinearLayoutManager) {

	override fun isLoading(): Boolean = when (page) {
		RecentFragment.ListFilter.RECENTLY -> fragment.tab1ViewModel.isLoading
		RecentFragment.ListFilter.ABSENT -> fragment.tab1ViewModel.absentLoading
		RecentFragment.ListFilter.FAVORITE ->  fragment.tab1ViewModel.favoriteLoading
	}

	override fun isLastPage(): Boolean = when (page) {
		RecentFragment.ListFilter.RECENTLY -> fragment.tab1ViewModel.isLastPage
		RecentFragment.ListFilter.ABSENT -> fragment.tab1ViewModel.absentLastPage
		RecentFragment.ListFilter.FAVORITE ->  fragment.tab1ViewModel.favoriteLastPage
	}

	override fun loadNextPage() { fragment.tab1ViewModel.loadPage(page) }

	override fun onFirstVisibleChanged(firstVisibleItem: Int) {
		fragment.tab1ViewModel.updateHeaderDate(page, firstVisibleItem)
		fragment.setTabBarVisible(firstVisibleItem == 0)
	}
}
