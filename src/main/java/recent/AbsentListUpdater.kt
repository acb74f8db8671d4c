/*
 * Pushes new items into the fragment's absent RecyclerView, doing nothing while that view is
 * unset.
 */
package recent

import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import app.model3.CallViewData
import ui.adapter.setItems

class AbsentListUpdater(private val fragment: RecentFragment) : (List<CallViewData>) -> Unit {
	override fun invoke(items: List<CallViewData>) {
		fragment.absentList?.let { list -> list.setItems(items) }
	}
}
