/*
 * Adds alias binding classes and an alias property for the row selector, and forwards each of them
 * to BindingAdapter.
 */
package ui.adapter

import androidx.databinding.ViewDataBinding

/**
 * BindingAdapter under the name the call detail screens use.
 */
@Suppress("UNCHECKED_CAST")
class BaseDataBindingRecyclerViewAdapter<T> : BindingAdapter<T>() {

    class ItemType<B : ViewDataBinding, T>(layoutId: Int, binder: B.(T) -> Unit) : BindingAdapter.ItemBinding<B, T>(layoutId, binder)

    /**
     * The binder's Nothing-typed first parameter is cast to a ViewDataBinding receiver, so it is
     * called with the row's binding.
     */
    class LayoutBinder<T>(layoutId: Int, binder: (Nothing, T) -> Unit) :
        BindingAdapter.ItemBinding<ViewDataBinding, T>(layoutId, binder as ViewDataBinding.(T) -> Unit)

    /**
     * Reads and writes viewTypeSelector, and null makes every row type 0.
     */
    var itemTypeResolver: ((T, Int, Boolean) -> Int)?
        get() = viewTypeSelector
        set(value) {
            viewTypeSelector = value
        }

    fun addViewBinding(itemBinding: BindingAdapter.ItemBinding<*, *>) = add(itemBinding)
}
