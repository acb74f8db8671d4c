/*
 * Sets the activity and then the row through setItem, because this layout's binding names its item
 * setter differently.
 */
package app.call

import ai.prirolix.switch_android.ui.call.CallActivity
import app.databinding.CallActivityBinding3
import app.model3.CallingPartViewData

/**
 * Binds a row of the other side's speech (list_calling_part_you).
 */
class CallRowBinderAlt(private val activity: CallActivity) : (CallActivityBinding3, CallingPartViewData) -> Unit {
    override fun invoke(binding: CallActivityBinding3, item: CallingPartViewData) {
        binding.setActivity(activity)
        binding.setItem(item)
    }
}
