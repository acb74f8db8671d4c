package ui.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * The one list adapter: each added ItemBinding is a view type (its index in viewTypes), the
 * selector picks the type of each row (none: type 0) and the binder fills the row's binding.
 * items is the shown list; setItems diffs the new list against it with areItemsTheSame.
 */
@Suppress("UNCHECKED_CAST")
open class BindingAdapter<T> private constructor(
    diffCallback: ItemDiffCallback
) : ListAdapter<T, BindingItemHolder<Any, ViewDataBinding>>(diffCallback as DiffUtil.ItemCallback<T>) {

    constructor() : this(ItemDiffCallback())

    init {
        diffCallback.adapter = this as BindingAdapter<Any>
    }

    open class ItemBinding<B : ViewDataBinding, T>(val layoutId: Int, val binder: B.(T) -> Unit)

    class Item<B : ViewDataBinding, T>(layoutId: Int, binder: (B, T) -> Unit) : ItemBinding<B, T>(layoutId, binder)

    class ItemBinder<B : ViewDataBinding, T>(layoutId: Int, binder: (B, T) -> Unit) : ItemBinding<B, T>(layoutId, binder)

    val items: MutableList<T> = mutableListOf()

    val viewTypes = mutableListOf<ItemBinding<*, *>>()

    var areItemsTheSame: ((T, T) -> Boolean)? = null

    var areContentsTheSame: ((T, T) -> Boolean)? = null

    var viewTypeSelector: ((T, Int, Boolean) -> Int)? = null

    var dragEnabled = false

    fun add(itemBinding: ItemBinding<*, *>) {
        viewTypes.add(itemBinding)
    }

    fun addItem(itemBinding: ItemBinding<*, *>) = add(itemBinding)

    fun addLayout(itemBinding: ItemBinding<*, *>) = add(itemBinding)

    /**
     * Takes a selector written for any item type; it is called with this adapter's items.
     */
    fun setSelector(selector: Function3<Nothing, Int, Boolean, Int>?) {
        viewTypeSelector = selector as ((T, Int, Boolean) -> Int)?
    }

    fun setSameItem(sameItem: Function2<Nothing, Nothing, Boolean>?) {
        areItemsTheSame = sameItem as ((T, T) -> Boolean)?
    }

    fun setItems(list: List<T>) {
        submitList(list.toList())
    }

    override fun onCurrentListChanged(previousList: MutableList<T>, currentList: MutableList<T>) {
        items.clear()
        items.addAll(currentList)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        viewTypeSelector?.invoke(items[position], position, position == items.size - 1) ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingItemHolder<Any, ViewDataBinding> =
        CallbackItemHolder(viewTypes[viewType], parent, viewTypes[viewType].layoutId)

    override fun onBindViewHolder(holder: BindingItemHolder<Any, ViewDataBinding>, position: Int) {
        val item = items[position] as Any
        holder.item = item
        holder.bind(holder.binding, item)
        holder.binding.executePendingBindings()
    }
}
