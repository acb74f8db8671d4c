/*
 * Handles a picked number. It first queues a dismissal of any dialog held in DialogHolder on the
 * main thread, with errors going to the default error consumer. An empty number shows the
 * no-available-number toast; any other number opens a confirm dialog that displays it. Confirming
 * runs SelectNumberAction, and cancelling logs an analytics event through AnalyticsLambda.
 */
package app.ui.number

import ai.prirolix.switch_android.R
import app.callbacks.RxActionConsumer
import app.events.ConfirmCancelDialog
import app.textutil.ActionConsumer
import app.textutil.AppTextUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.Lambda
import ui.DialogHolder

class NumberSelectLambda(private val fragment: AreaCodeFragment) : Lambda<Unit>(1),
    (String) -> Unit {

    override fun invoke(number: String) {
        DialogHolder.dialog?.let {
            Observable.just(it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)
        }

        // An empty string stands for "no number available", so no confirm dialog is shown.
        if (number.isEmpty()) {

            val noAvailableNumberString = fragment.getString(R.string.noAvailableNumber)

            AppTextUtils.showToast(noAvailableNumberString)
        } else {
            val confirmCancelDialog = ConfirmCancelDialog()
            val confirmTitle = fragment.getString(R.string.selectNumberTitle)

            confirmCancelDialog.setTitle(confirmTitle)
            confirmCancelDialog.setMessage(number)
            val confirmSubTitle = fragment.getString(R.string.selectNumberSub)
            confirmCancelDialog.setContent(confirmSubTitle)
            val selectButtonText = fragment.getString(R.string.select)
            confirmCancelDialog.setConfirmText(selectButtonText)
            val cancelButtonText = fragment.getString(R.string.cancel)
            confirmCancelDialog.setCancelText(cancelButtonText)
            confirmCancelDialog.setOnConfirm(SelectNumberAction(fragment, number))
            confirmCancelDialog.setOnCancel(AnalyticsLambda )
            // Shown through parentFragmentManager, so the confirm dialog lives beside the sheet
            // rather than inside it.
            confirmCancelDialog.show(fragment.parentFragmentManager)
        }
    }
}
