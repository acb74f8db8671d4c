package ui.adapter

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {

    /**
     * Set by the adapter once it is built, since the callback is handed to its super constructor.
     */
    lateinit var adapter: BindingAdapter<Any>

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Without an adapter check, no two items match, so every change becomes a removal plus an
        // insertion.
        return adapter.areItemsTheSame?.invoke(oldItem, newItem) ?: false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Falls back to equals when the adapter gives no check.
        return adapter.areContentsTheSame?.invoke(oldItem, newItem) ?: (oldItem == newItem)
    }
}
