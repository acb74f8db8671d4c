package ui.adapter

import androidx.databinding.ViewDataBinding

/**
 * BindingAdapter under the name the survey selection dialog uses; its rows are of any type.
 */
class SimpleAdapter : BindingAdapter<Any>() {

    class Item<B : ViewDataBinding, T>(layoutId: Int, binder: (B, T) -> Unit) : BindingAdapter.ItemBinding<B, T>(layoutId, binder)
}
