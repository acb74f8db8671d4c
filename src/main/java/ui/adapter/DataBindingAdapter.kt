package ui.adapter

import androidx.databinding.ViewDataBinding

/**
 * BindingAdapter under the name the tutorial pager uses.
 */
class DataBindingAdapter<T> : BindingAdapter<T>() {

    class ItemType<B : ViewDataBinding, T>(layoutId: Int, binder: (B, T) -> Unit) : BindingAdapter.ItemBinding<B, T>(layoutId, binder)

    fun addItemType(itemBinding: BindingAdapter.ItemBinding<*, *>) = add(itemBinding)
}
