/*
 * Reports RESULT_OK to whoever started PlanManageActivity, then closes it; the result must be set
 * before finish.
 */
package app.billing.dialog

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity
import android.app.Activity

class CancelFinishAction(private val activity: PlanManageActivity) : Function0<Unit> {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
