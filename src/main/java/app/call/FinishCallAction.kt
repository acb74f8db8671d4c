package app.call

import ai.prirolix.switch_android.ui.call.CallActivity

/**
 * Closes the call screen once the call has ended (CallStateHandler's callback).
 */
class FinishCallAction(private val activity: CallActivity) : (Boolean, String) -> Unit {
    override fun invoke(reported: Boolean, duration: String) {
        activity.finish()
    }
}
