/*
 * Finishes a completed payment. It dismisses the shared dialog on the main thread if one exists,
 * shows a receipt toast and marks the activity result OK. It then finishes the activity on the
 * main thread after 300 ms.
 */
package ai.prirolix.switch_android.ui.home.tab4.billing

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import android.app.Activity
import ui.DialogHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import app.textutil.AppTextUtils.showToast

class ReceiptDoneAction(val activity: PlanManageActivity) : () -> Unit {
    override fun invoke() {
        DialogHolder.dialog?.let {
            Observable.just(it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dialog -> dialog.dismiss() }, { })
        }

        showToast(MyApplication.getString(R.string.ManagePlan_PaymentReceipt16))

        // The result is set before the delayed finish() so that the caller receives RESULT_OK when
        // the activity closes.
        activity.setResult(Activity.RESULT_OK)
        val response = { activity.finish() }
        Observable.just(1)
            .delay(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response.invoke() }
    }
}
