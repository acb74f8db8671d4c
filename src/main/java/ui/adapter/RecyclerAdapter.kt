package ui.adapter

import androidx.databinding.ViewDataBinding

/**
 * BindingAdapter under the name the notice and alarm lists use; their binder gets only the row's
 * binding.
 */
class RecyclerAdapter<T> : BindingAdapter<T>() {

    class ItemType(layoutId: Int, binder: (ViewDataBinding) -> Unit) :
        BindingAdapter.ItemBinding<ViewDataBinding, Any?>(layoutId, { binder(this) })

    fun addItemType(itemBinding: BindingAdapter.ItemBinding<*, *>) = add(itemBinding)

    fun setItemTheSame(sameItem: (T, T) -> Boolean) {
        areItemsTheSame = sameItem
    }
}
