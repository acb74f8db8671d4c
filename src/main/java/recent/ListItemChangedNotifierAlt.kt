/*
 * Flags one adapter row changed with a Unit payload, when list and adapter exist.
 */
package recent

import androidx.recyclerview.widget.RecyclerView

class ListItemChangedNotifierAlt(private val itemList: RecyclerView?) : (Int) -> Unit {
	override fun invoke(position: Int) { itemList?.adapter?.notifyItemChanged(position, Unit) }
}
