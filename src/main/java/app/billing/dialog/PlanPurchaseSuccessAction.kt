/*
 * Runs after a plan purchase succeeds. It hands the shared dialog to dismissHandler, shows the
 * payment-receipt toast, sets RESULT_OK and closes the activity 300 ms later.
 */
package app.billing.dialog

import app.textutil.ActionConsumer
import app.callbacks.RxActionConsumer
import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity
import android.app.Activity
import ui.DialogHolder
import app.textutil.AppTextUtils.showToastLogged
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class PlanPurchaseSuccessAction(private val activity: PlanManageActivity) : Function0<Unit> {
    override fun invoke() {
        val d = DialogHolder.dialog
        if (d != null) Observable.just(d).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)
        showToastLogged(MyApplication.getString(R.string.ManagePlan_PaymentReceipt16))
        activity.setResult(Activity.RESULT_OK)
        val response = FinishActivityAction(activity)
        // The result is set before the delayed finish so it is already in place when the activity
        // closes. The delay runs on Rx's computation scheduler, and the finish then hops to the
        // main thread.
        Observable.just(1).delay(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { response.invoke() }
    }
}
