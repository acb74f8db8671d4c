/*
 * Opens the call detail activity's plan upgrade view when invoked.
 */
package app.callactions

import ai.prirolix.switch_android.ui.call.detail.CallDetailActivity

class PlanUpgradeAction(
        private val activity: CallDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.goToPlanUpgradeView()
    }
}
