package app.billing.dialog

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingActivity
import android.app.Activity
import ui.DialogHolder
import app.handlers.DialogHandlers
import app.util.ErrorHandlers

class InAppPurchaseResultHandler(private val activity: InAppBillingActivity) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        val d = DialogHolder.dialog
        // Any dialog still open is dismissed first, whatever the outcome.
        if (d != null) m7.m_2.m(d).o(n7.a_2.a()).r(DialogHandlers.dismiss, ErrorHandlers.onError, t7.a_2.c, t7.a_2.d_4)
        if (success) {
            // RESULT_OK and navigation need both numbers. On success the activity finishes either
            // way; on failure it stays open.
            if (activity.number.length > 0 && activity.viewModel.number != null) {
                activity.setResult(Activity.RESULT_OK)
                ActivityNavigator(activity, null).toSelectCountryComplete(activity.number).toAppSettings()
            }
            activity.finish()
        }
    }
}
