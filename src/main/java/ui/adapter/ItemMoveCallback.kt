/*
 * Drag-only touch callback: it reorders the adapter's list in place and reports each step to
 * onMove.
 */
package ui.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

class ItemMoveCallback(
    private val adapter: BindingAdapter<*>,
    private val onMove: (fromIndex: Int, toIndex: Int) -> Unit,
    dragDirs: Int
) : ItemTouchHelper.SimpleCallback(dragDirs, 0) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPos = viewHolder.adapterPosition
        val toPos = target.adapterPosition
        // Positions change one step at a time, so a drag from 0 to 2 arrives as onMove(0, 1) and
        // then onMove(1, 2).
        Collections.swap(adapter.items, fromPos, toPos)
        adapter.notifyItemMoved(fromPos, toPos)
        onMove.invoke(fromPos, toPos)
        return true
    }

    /**
     * Swiping is off, since the swipe directions passed to super are 0.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
}
