@file:JvmName("ListBindingAdapter")

package ui.adapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the list in this RecyclerView's adapter (a null list is ignored), diffed against the rows
 * already shown.
 */
@Suppress("UNCHECKED_CAST")
@BindingAdapter("items")
fun RecyclerView.setItems(items: List<Any?>?) {
    if (items == null) return
    (adapter as? ui.adapter.BindingAdapter<Any?>)?.setItems(items)
}
