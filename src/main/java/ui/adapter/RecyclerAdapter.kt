package ui.adapter

import ai.prirolix.switch_android.BR
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.databinding.ViewDataBinding

/**
 * BindingAdapter under the name the notice and alarm lists use; their binder gets only the row's
 * binding, so the row's item and screen are handed over as its `item` and `activity` variables.
 */
class RecyclerAdapter<T> : BindingAdapter<T>() {

    class ItemType(layoutId: Int, binder: (ViewDataBinding) -> Unit) :
        BindingAdapter.ItemBinding<ViewDataBinding, Any?>(layoutId, { item ->
            setVariable(BR.item, item)
            setVariable(BR.activity, activityOf(root.context))
            binder(this)
        })

    fun addItemType(itemBinding: BindingAdapter.ItemBinding<*, *>) = add(itemBinding)

    fun setItemTheSame(sameItem: (T, T) -> Boolean) {
        areItemsTheSame = sameItem
    }

    companion object {
        fun activityOf(context: Context?): Activity? = when (context) {
            is Activity -> context
            is ContextWrapper -> activityOf(context.baseContext)
            else -> null
        }
    }
}
