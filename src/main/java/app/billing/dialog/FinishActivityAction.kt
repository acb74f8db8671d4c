/*
 * Closes PlanManageActivity without setting any result first.
 */
package app.billing.dialog

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity

class FinishActivityAction(private val activity: PlanManageActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
