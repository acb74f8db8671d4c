/*
 * Binds the empty-list layout to the page filter it was built for, ignoring the item itself.
 */
package recent

import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import app.databinding.TabItemBinding
import app.model3.CallViewData

class EmptyStateBinder(private val page: RecentFragment.ListFilter) : (TabItemBinding, CallViewData) -> Unit {
	override fun invoke(binding: TabItemBinding, item: CallViewData) {
		binding.setViewModel(page)
	}
}
