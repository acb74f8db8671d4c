package ui.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

class CallbackItemHolder(
    private val callback: BindingAdapter.ItemBinding<Any, ViewDataBinding>,
    group: ViewGroup,
    layoutId: Int
) : BindingItemHolder<Any, ViewDataBinding>(layoutId, group) {

    override fun bind(binding: ViewDataBinding, item: Any) {
        // Binds the holder's own binding field, not the parameter.
        callback.binder.invoke(this.binding, item)
    }
}
