package app.call

import ai.prirolix.switch_android.ui.call.CallActivity
import app.databinding.NumberBinding
import app.model3.CallingPartViewData

/**
 * Binds the call-start row (list_calling_part_start): the item and its start time.
 */
class CallStatusTextBinder(private val activity: CallActivity) : (NumberBinding, CallingPartViewData) -> Unit {
    override fun invoke(binding: NumberBinding, item: CallingPartViewData) {
        binding.setItem(item)
        binding.setText(item.createAt ?: "")
    }
}
