/*
 * Switches the recent screen to the tab at a position: stores the matching filter in the view
 * model, selects the tab, and refreshes the header date and tab bar from that tab's first visible
 * row. Only the favorite tab also logs an analytics event.
 */
package recent

import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import app.analytics.Analytics
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.HomeTabsBinding

internal class TabSelectedListener(
		private val fragment: RecentFragment,
		private val tabLayoutBinding: HomeTabsBinding)
	: (Int) -> Unit {

	override fun invoke(position: Int) {
		// The position indexes the filter enum's declaration order; an out-of-range position
		// throws.
		val section = RecentFragment.ListFilter.values()[position]
		fragment.tab1ViewModel.listFilter.value = section
		tabLayoutBinding.tabLayout.let { tabLayout ->
			tabLayout.selectTab(tabLayout.getTabAt(position))
		}

		when (section) {
			RecentFragment.ListFilter.RECENTLY -> {
				// -1 when the list or a linear layout manager is missing, so the tab bar stays
				// hidden.
				val visible = (fragment.recentList?.layoutManager as? LinearLayoutManager)
						?.findFirstVisibleItemPosition() ?: -1
				fragment.tab1ViewModel.updateHeaderDate(section, visible)
				fragment.setTabBarVisible(visible == 0)
			}
			RecentFragment.ListFilter.ABSENT -> {
				val visible = (fragment.absentList?.layoutManager as? LinearLayoutManager)
						?.findFirstVisibleItemPosition() ?: -1
				fragment.tab1ViewModel.updateHeaderDate(section, visible)
				fragment.setTabBarVisible(visible == 0)
			}
			RecentFragment.ListFilter.FAVORITE -> {
				Analytics.track("Recent Tapped FavoriteTab", null)
				val visible = (fragment.favoriteList?.layoutManager as? LinearLayoutManager)
						?.findFirstVisibleItemPosition() ?: -1
				fragment.tab1ViewModel.updateHeaderDate(section, visible)
				fragment.setTabBarVisible(visible == 0)
			}
		}
	}
}
