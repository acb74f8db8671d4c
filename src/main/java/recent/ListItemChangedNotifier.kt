/*
 * Tells the list's adapter one row changed, passing Unit as payload.
 */
package recent

import androidx.recyclerview.widget.RecyclerView

class ListItemChangedNotifier(private val itemList: RecyclerView?) : (Int) -> Unit {
	override fun invoke(position: Int) { itemList?.adapter?.notifyItemChanged(position, Unit) }
}
