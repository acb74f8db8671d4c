/*
 * Pushes new items into the fragment's recent RecyclerView, doing nothing while that view is
 * unset.
 */
package recent

import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import app.model3.CallViewData
import ui.adapter.setItems

class RecentListUpdater(private val fragment: RecentFragment) : (List<CallViewData>) -> Unit {
    override fun invoke(items: List<CallViewData>) {
        fragment.recentList?.let { list -> list.setItems(items) }
    }
}
