/*
 * Forwards an invocation to the fragment's onHide hook and does nothing while that hook is null.
 */
package app.callactions

import ai.prirolix.switch_android.ui.call.detail.CallDetailControlFragment

class ControlHideCallback(
        private val fragment: CallDetailControlFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.onHide?.invoke()
    }
}
