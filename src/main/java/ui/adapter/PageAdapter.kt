package ui.adapter

import androidx.databinding.ViewDataBinding

/**
 * BindingAdapter under the name the plan pager uses.
 */
class PageAdapter<T> : BindingAdapter<T>() {

    class Page<B : ViewDataBinding, T>(layoutId: Int, binder: (B, T) -> Unit) : BindingAdapter.ItemBinding<B, T>(layoutId, binder)

    fun addPage(itemBinding: BindingAdapter.ItemBinding<*, *>) = add(itemBinding)

    // Named apart from the viewTypeSelector property setter on the JVM.
    @JvmName("setPageTypeSelector")
    fun setViewTypeSelector(selector: Function3<Nothing, Int, Boolean, Int>) = setSelector(selector)
}
