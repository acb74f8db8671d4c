/*
 * Gives each own-side row's binding the call activity and that row's CallingPartViewData through
 * setActivity and setViewModel.
 */
package app.call

import ai.prirolix.switch_android.ui.call.CallActivity
import app.databinding.CallActivityBinding2
import app.model3.CallingPartViewData

/**
 * Binds a row of this side's speech (list_calling_part_my).
 */
class CallRowBinder(private val activity: CallActivity) : (CallActivityBinding2, CallingPartViewData) -> Unit {
    override fun invoke(binding: CallActivityBinding2, item: CallingPartViewData) {
        binding.setActivity(activity)
        binding.setViewModel(item)
    }
}
