package app.ui.number

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.number.VerifyNumberJpActivity
import android.app.Activity
import app.callbacks.RxActionConsumer
import app.textutil.ActionConsumer
import app.textutil.AppTextUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import ui.DialogHolder

/**
 * Kind 0: the SMS code was sent, step two starts with a fresh 180-second timer. Kind 1: a timer
 * tick, counted only once a code was asked for; at zero the code may be asked for again. Kind 2:
 * the code and birth date were accepted, the screen closes with RESULT_OK.
 */
class VerifyConsumer(private val activity: VerifyNumberJpActivity, private val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                dismissDialog()
                activity.remainingSeconds = 180
                activity.updateTimerText()
                activity.timerComplete.value = false
                activity.resendEnabled.value = false
                activity.authRequested.value = true
                activity.buttonText.value = activity.getString(R.string.verifyPhoneNumber)
                activity.validateInputs()
            }
            1 -> {
                if (activity.authRequested.value != true || activity.remainingSeconds <= 0) return
                activity.remainingSeconds--
                activity.updateTimerText()
                if (activity.remainingSeconds == 0) {
                    activity.timerComplete.postValue(true)
                    activity.resendEnabled.postValue(true)
                }
            }
            else -> {
                dismissDialog()
                AppTextUtils.showToast(activity.getString(R.string.identityVerificationSuccess))
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

    private fun dismissDialog() {
        DialogHolder.dialog?.let {
            Observable.just(it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)
        }
    }
}
