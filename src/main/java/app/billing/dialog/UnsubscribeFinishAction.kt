package app.billing.dialog

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab4.billing.UnsubscribeReasonActivity
import app.textutil.AppTextUtils.showToast

/** Show a finished message and close the screen. */
class UnsubscribeFinishAction(private val activity: UnsubscribeReasonActivity) :
    () -> Unit {
    /** Show a finished message and close the screen. */
    override operator fun invoke() {
        // The text comes from the activity's resources before finish() closes the screen.
        showToast(activity.getString(R.string.ManagePlan_CancelSubscription11))
        activity.finish()
    }

}
