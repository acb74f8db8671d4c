/*
 * DiffUtil callback that compares two list snapshots with the given item test and an optional
 * content test.
 */
package ui.adapter

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback<T : Any>(
    private val oldItems: List<T>,
    private val newItems: List<T>,
    private val areItemsTheSame: Function2<T, T, Boolean>,
    private val areContentsTheSame: Function2<T, T, Boolean>?
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // If either list is empty, no pair counts as the same, so DiffUtil reports everything as
        // removed or inserted.
        return if (oldItems.isNotEmpty() && newItems.isNotEmpty()) {
            areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
        } else {
            false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // With no content test, content counts as unchanged only at equal indexes, so an item
        // moved from 2 to 3 is reported as changed.
        return areContentsTheSame?.invoke(oldItems[oldItemPosition], newItems[newItemPosition])
            ?: (oldItemPosition == newItemPosition)
    }
}
