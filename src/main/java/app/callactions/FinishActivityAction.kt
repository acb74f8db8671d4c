/*
 * Closes the call detail activity by calling finish on it when invoked.
 */
package app.callactions

import ai.prirolix.switch_android.ui.call.detail.CallDetailActivity

class FinishActivityAction(
        private val activity: CallDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
