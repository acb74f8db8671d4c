/*
 * Holder that hands its binding and item to a binder lambda taken from an ItemBinding.
 */
package ui.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

class CallbackItemHolder(
    private val callback: BindingAdapter.ItemBinding<*, *>,
    group: ViewGroup,
    layoutId: Int
) : BindingItemHolder<Any, ViewDataBinding>(layoutId, group) {

    /**
     * The unchecked cast fails only when it is invoked, if the binder's types don't match.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(binding: ViewDataBinding, item: Any) {
        (callback.binder as ViewDataBinding.(Any) -> Unit).invoke(this.binding, item)
    }
}
