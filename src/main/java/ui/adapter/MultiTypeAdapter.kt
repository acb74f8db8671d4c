/*
 * Adds alias binding classes, selector setters and a property that forward to BindingAdapter's
 * add, setSelector and setSameItem.
 */
package ui.adapter

import androidx.databinding.ViewDataBinding

/**
 * BindingAdapter under the name the search, survey, trash and timeline lists use.
 */
class MultiTypeAdapter<T> : BindingAdapter<T>() {

    class ItemType<B : ViewDataBinding, T>(layoutId: Int, binder: (B, T) -> Unit) : BindingAdapter.ItemBinding<B, T>(layoutId, binder)

    class Binding<B : ViewDataBinding, T>(layoutId: Int, binder: (B, T) -> Unit) : BindingAdapter.ItemBinding<B, T>(layoutId, binder)

    /**
     * This nested ItemBinding shadows BindingAdapter.ItemBinding inside the class, which is why
     * the supertype is written in full.
     */
    class ItemBinding<B : ViewDataBinding, T>(layoutId: Int, binder: B.(T) -> Unit) : BindingAdapter.ItemBinding<B, T>(layoutId, binder)

    fun addItemType(itemBinding: BindingAdapter.ItemBinding<*, *>) = add(itemBinding)

    /**
     * setViewTypeMapper and setTypeSelector both overwrite the same view-type selector.
     */
    fun setViewTypeMapper(selector: Function3<Nothing, Int, Boolean, Int>) = setSelector(selector)

    fun setTypeSelector(selector: Function3<Nothing, Int, Boolean, Int>) = setSelector(selector)

    /**
     * Reads and writes go to viewTypeSelector, so the function set here picks view types, not span
     * sizes.
     */
    var spanSizeLookup: Function3<Nothing, Int, Boolean, Int>?
        get() = viewTypeSelector
        set(value) = setSelector(value)

    fun setEqualityFunction(sameItem: Function2<Nothing, Nothing, Boolean>) = setSameItem(sameItem)

    fun setDiffCallback(sameItem: Function2<Nothing, Nothing, Boolean>) = setSameItem(sameItem)
}
