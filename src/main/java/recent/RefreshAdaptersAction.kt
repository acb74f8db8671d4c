/*
 * Forces a full rebind of all three tab lists; any null view or adapter is skipped.
 */
package recent

import androidx.recyclerview.widget.RecyclerView

class RefreshAdaptersAction(private val recentView: RecyclerView?,
		private val absentView: RecyclerView?,
		private val favoriteView: RecyclerView?) : () -> Unit {
	override fun invoke() {
		recentView?.adapter?.notifyDataSetChanged()
		absentView?.adapter?.notifyDataSetChanged()
		favoriteView?.adapter?.notifyDataSetChanged()
	}
}
