/*
 * Adds one alias binding class and a selector setter typed on T.
 */
package ui.adapter

import androidx.databinding.ViewDataBinding

/**
 * BindingAdapter under the name the call detail transcript uses.
 */
class MultiViewAdapter<T> : BindingAdapter<T>() {

    class ViewHolderType<B : ViewDataBinding, T>(layoutId: Int, binder: B.(T) -> Unit) : BindingAdapter.ItemBinding<B, T>(layoutId, binder)

    fun addViewHolderType(itemBinding: BindingAdapter.ItemBinding<*, *>) = add(itemBinding)

    /**
     * Assigns the selector directly, without setSelector's cast, because it is already typed on T.
     */
    fun setViewType(selector: (T, Int, Boolean) -> Int) {
        viewTypeSelector = selector
    }
}
