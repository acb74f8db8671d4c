/*
 * Holds alias binding classes, several alias setters and one property, each forwarding to
 * BindingAdapter's add, setSelector or setSameItem. The order of the add calls fixes the view-type
 * numbers.
 */
package ui.adapter

import androidx.databinding.ViewDataBinding

/**
 * BindingAdapter under the name the contact, country and chat lists use.
 */
@Suppress("UNCHECKED_CAST")
class ItemAdapter<T> : BindingAdapter<T>() {

    class Item<B : ViewDataBinding, T>(layoutId: Int, binder: (B, T) -> Unit) : BindingAdapter.ItemBinding<B, T>(layoutId, binder)

    /**
     * Binder casts a binder whose first parameter is Nothing into one with a ViewDataBinding
     * receiver, so it runs with the row's binding.
     */
    class Binder<T>(layoutId: Int, binder: (Nothing, T) -> Unit) :
        BindingAdapter.ItemBinding<ViewDataBinding, T>(layoutId, binder as ViewDataBinding.(T) -> Unit)

    class ViewType<B : ViewDataBinding, T>(layoutId: Int, binder: (B, T) -> Unit) : BindingAdapter.ItemBinding<B, T>(layoutId, binder)

    class TypeBinding<B : ViewDataBinding, T>(layoutId: Int, binder: (B, T) -> Unit) : BindingAdapter.ItemBinding<B, T>(layoutId, binder)

    class Entry<B : ViewDataBinding, T>(layoutId: Int, binder: (B, T) -> Unit) : BindingAdapter.ItemBinding<B, T>(layoutId, binder)

    /**
     * Wraps a layout and a binder in a plain ItemBinding, and its view type is its index: the
     * first add is type 0, the second type 1.
     */
    fun <B : ViewDataBinding, I> add(layoutId: Int, binder: (B, I) -> Unit) = add(BindingAdapter.ItemBinding(layoutId, binder))

    fun addType(itemBinding: BindingAdapter.ItemBinding<*, *>) = add(itemBinding)

    fun addTypeBinding(itemBinding: BindingAdapter.ItemBinding<*, *>) = add(itemBinding)

    fun addEntry(itemBinding: BindingAdapter.ItemBinding<*, *>) = add(itemBinding)

    /**
     * setTypeSelector, setZeroResult and setSpanSizeLookup all install the same view-type
     * selector, so the last call replaces any earlier one.
     */
    fun setTypeSelector(selector: Function3<Nothing, Int, Boolean, Int>) = setSelector(selector)

    fun setZeroResult(selector: Function3<Nothing, Int, Boolean, Int>) = setSelector(selector)

    fun setSpanSizeLookup(selector: Function3<Nothing, Int, Boolean, Int>) = setSelector(selector)

    fun setComparator(sameItem: Function2<Nothing, Nothing, Boolean>) = setSameItem(sameItem)

    // Named apart from the diffCallback property setter on the JVM.
    @JvmName("setDiffCallbackFunction")
    fun setDiffCallback(sameItem: Function2<Nothing, Nothing, Boolean>) = setSameItem(sameItem)

    /**
     * Reading returns areItemsTheSame, and setting null clears it through setSameItem.
     */
    var diffCallback: Function2<Nothing, Nothing, Boolean>?
        get() = areItemsTheSame
        set(value) = setSameItem(value)
}
