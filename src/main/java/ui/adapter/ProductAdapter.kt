package ui.adapter

import androidx.databinding.ViewDataBinding

/**
 * BindingAdapter under the name the in-app billing list uses.
 */
class ProductAdapter<T> : BindingAdapter<T>() {

    class Item<B : ViewDataBinding, T>(layoutId: Int, binder: (B, T) -> Unit) : BindingAdapter.ItemBinding<B, T>(layoutId, binder)

    fun setMapper(selector: Function3<Nothing, Int, Boolean, Int>) = setSelector(selector)
}
