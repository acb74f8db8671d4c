/*
 * Sets RESULT_OK on PlanManageActivity and then finishes it, so the caller receives that result.
 */
package app.billing.dialog

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity
import android.app.Activity

class ResultFinishAction(private val activity: PlanManageActivity) : Function0<Unit> {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
