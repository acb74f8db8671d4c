/*
 * Internal variant: flags one row changed, skipping silently when list or adapter is null.
 */
package recent

import androidx.recyclerview.widget.RecyclerView

internal class ListItemChangedNotifierSecond(private val itemList: RecyclerView?) : (Int) -> Unit {
	override fun invoke(position: Int) { itemList?.adapter?.notifyItemChanged(position, Unit) }
}
