/*
 * Handles a purchase result. The shared dialog, if any, is always handed to dismissHandler on the
 * main thread, and a failed result does nothing more. On success the activity finishes, after
 * first setting RESULT_OK and opening the select-country-complete screen when a number is present.
 */
package app.billing.dialog

import app.textutil.ActionConsumer
import app.callbacks.RxActionConsumer
import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingActivity
import android.app.Activity
import ui.DialogHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class InAppPurchaseResultHandler(private val activity: InAppBillingActivity) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        val d = DialogHolder.dialog
        if (d != null) Observable.just(d).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)
        if (success) {
            // Both checks must pass: an empty activity.number or a null viewModel.number skips
            // straight to finish with no result set.
            if (activity.number.length > 0 && activity.viewModel.number != null) {
                activity.setResult(Activity.RESULT_OK)
                ActivityNavigator(activity, null).toSelectCountryComplete(activity.number).start()
            }
            activity.finish()
        }
    }
}
