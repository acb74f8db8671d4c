/*
 * Renames BindingAdapter's add, setSelector and setSameItem and adds a nested Entry row type, so
 * callers register row bindings, view-type choice and item sameness through these wrappers; each
 * forwards unchanged.
 */
package ui.adapter

import androidx.databinding.ViewDataBinding

/**
 * BindingAdapter under the name the recent call pages use.
 */
class TypedListAdapter<T> : BindingAdapter<T>() {

    class Entry<B : ViewDataBinding, T>(layoutId: Int, binder: (B, T) -> Unit) : BindingAdapter.ItemBinding<B, T>(layoutId, binder)

    fun addBinder(itemBinding: BindingAdapter.ItemBinding<*, *>) = add(itemBinding)

    fun setViewTypeFunction(selector: Function3<Nothing, Int, Boolean, Int>) = setSelector(selector)

    fun setDiffCallback(sameItem: Function2<Nothing, Nothing, Boolean>) = setSameItem(sameItem)
}
