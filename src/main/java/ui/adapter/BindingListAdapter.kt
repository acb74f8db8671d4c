/*
 * Adds alias names that forward to add and setSameItem.
 */
package ui.adapter

import androidx.databinding.ViewDataBinding

/**
 * BindingAdapter under the name the language dialog uses.
 */
class BindingListAdapter<T> : BindingAdapter<T>() {

    class ItemBinder<B : ViewDataBinding, T>(layoutId: Int, binder: (B, T) -> Unit) : BindingAdapter.ItemBinding<B, T>(layoutId, binder)

    fun addItemBinder(itemBinding: BindingAdapter.ItemBinding<*, *>) = add(itemBinding)

    /**
     * Sets areItemsTheSame, which the diff in setItems uses to match old and new rows.
     */
    fun setDiffCallback(sameItem: Function2<Nothing, Nothing, Boolean>) = setSameItem(sameItem)
}
