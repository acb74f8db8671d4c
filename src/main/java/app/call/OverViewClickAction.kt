package app.call

import ai.prirolix.switch_android.ui.call.CallActivity

/**
 * Jumps the call screen's list to its last row (CallActivity.onClickOverView).
 */
class OverViewClickAction(private val activity: CallActivity) : () -> Unit {
    override fun invoke() = activity.onClickOverView()
}
