/*
 * Adds alias binding classes and setters that forward to BindingAdapter.
 */
package ui.adapter

import androidx.databinding.ViewDataBinding

/**
 * BindingAdapter under the name the recent tabs, banners, plans and contact form use.
 */
@Suppress("UNCHECKED_CAST")
class ListAdapter<T> : BindingAdapter<T>() {

    /**
     * Both classes take a binder whose first parameter is Nothing and cast it to run with the
     * row's ViewDataBinding as receiver.
     */
    class ItemType<T>(layoutId: Int, binder: (Nothing, T) -> Unit) :
        BindingAdapter.ItemBinding<ViewDataBinding, T>(layoutId, binder as ViewDataBinding.(T) -> Unit)

    class Item<T>(layoutId: Int, binder: (Nothing, T) -> Unit) :
        BindingAdapter.ItemBinding<ViewDataBinding, T>(layoutId, binder as ViewDataBinding.(T) -> Unit)

    fun addType(itemBinding: BindingAdapter.ItemBinding<*, *>) = add(itemBinding)

    fun addItemType(itemBinding: BindingAdapter.ItemBinding<*, *>) = add(itemBinding)

    /**
     * Installs the function as the view-type selector, which is called with the item, its position
     * and whether it is the last row.
     */
    fun setPositionSetter(selector: Function3<Nothing, Int, Boolean, Int>) = setSelector(selector)

    fun setComparator(sameItem: Function2<Nothing, Nothing, Boolean>) = setSameItem(sameItem)
}
