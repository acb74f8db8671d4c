package ui.adapter

import androidx.databinding.ViewDataBinding

/**
 * BindingAdapter under the name the group and contact-selection lists use.
 */
class ListAdapterBuilder<T> : BindingAdapter<T>() {

    class Entry<B : ViewDataBinding, T>(layoutId: Int, binder: (B, T) -> Unit) : BindingAdapter.ItemBinding<B, T>(layoutId, binder)

    fun setDiff(sameItem: Function2<Nothing, Nothing, Boolean>) = setSameItem(sameItem)
}
