/*
 * Runs a two-step phone verification. The user first enters a birth date and a phone number to
 * request a code, then enters the six-digit code to verify it. LiveData fields back the layout,
 * and VerifyObserver instances on the three inputs work with validateInputs to enable the action
 * for the current step. submit dispatches on authRequested: it either calls requestAuthCode or
 * sends the code together with the birth digits saved by that earlier request. Both network
 * results and a one-second tick go to VerifyConsumer, and every subscription is disposed together
 * with the activity.
 */
package ai.prirolix.switch_android.ui.number

import app.rx.addTo
import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputType
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.BaseDataBindingActivity
import app.callactions.CallDetailConsumer
import app.callbacks.RxActionConsumer
import app.data.AuthRepository
import app.data.MultiCallback
import app.data.NumberActionFunction
import app.databinding.VerifyNumberJpBinding
import app.events.AnalyticsTracker
import app.events.KeyboardHeightPopup
import app.model3.LiveDataFactory
import app.textutil.ActionConsumer
import app.textutil.AppTextUtils.stripDashes
import app.ui.number.ScrollPaddingLambda
import app.ui.number.VerifyConsumer
import app.ui.number.VerifyObserver
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.functions.Function
import retrofit2.Response
import org.koin.android.ext.android.get
import ui.DialogHolder
import ui.PhoneNumberFormatter
import io.reactivex.android.schedulers.AndroidSchedulers

class VerifyNumberJpActivity : BaseDataBindingActivity<ViewDataBinding>(R.layout.activity_verify_number) {

    companion object {
        const val defaultCode = 0
    }

    private val lazyService by lazy {
        get<AuthRepository>()
    }

    @JvmField
    val birthInput = LiveDataFactory.create("")
    @JvmField
    val phoneInput = LiveDataFactory.create("")
    @JvmField
    val authCode = LiveDataFactory.create("")
    @JvmField
    val authRequested = MutableLiveData<Boolean>().apply { setValue(false) }
    @JvmField
    val buttonText = MutableLiveData<String>().apply{ setValue(MyApplication.getString(R.string.receiveAuthenticationNumber)) }
    @JvmField
    val timerText = LiveDataFactory.create("3:00")
    @JvmField
    val verifyEnabled = MutableLiveData<Boolean>().apply { setValue(false) }
    @JvmField
    val resendEnabled = MutableLiveData<Boolean>().apply { setValue(false) }
    val timerComplete = MutableLiveData<Boolean>().apply { setValue(false) }

    /**
     * remainingSeconds starts at 180, the same three minutes as the initial timerText.
     * requestAuthCode fills birthDigits and phoneDigits, and submit reuses them.
     */
    var birthDigits ="";  var phoneDigits = ""; var remainingSeconds = 180

    // One-second tick, disposed together with the activity
    val timerDisposable = Observable.interval(1L, TimeUnit.SECONDS)
        .doOnNext(VerifyConsumer(this, 1))
        .subscribe().also { it.addTo(this) }

    @JvmField
    var verificationSent = false

    override fun setupProperties(intent: Bundle?) {
        super.setupProperties(intent)
        AnalyticsTracker.trackEvent(MyApplication.instance, "TODO")
    }

    override fun onBind(binding: ViewDataBinding) {
        (binding as VerifyNumberJpBinding).let { b->
            b.activity = this
            KeyboardHeightPopup.create(this).setKeyboardListener(ScrollPaddingLambda(b))
            PhoneNumberFormatter(b.firstInput).apply {
                editText.addTextChangedListener(watcher)
            }
            b.secondInput.setRawInputType(InputType.TYPE_CLASS_PHONE)
            // Gives the second field the phone keypad and the platform formatter for the device's
            // region, which inserts separators as the user types.
            b.secondInput.addTextChangedListener(PhoneNumberFormattingTextWatcher(Locale.getDefault().country))

            // observeForever delivers changes regardless of lifecycle state, and each observer
            // gets its own index: 0, 1 or 2.
            birthInput.observeForever(VerifyObserver(this, 0))
            phoneInput.observeForever(VerifyObserver(this, 1))
            authCode.observeForever(VerifyObserver(this, 2))
        }
    }

    /**
     * Before a code is requested, both birth and phone values must be non-null or !! throws.
     * Verification is enabled only by a 10-character birth value and at least 11 phone digits, for
     * example "1990.01.01" and "010-1234-5678", which is 11 digits once the dashes are stripped.
     * After the request, only a code of exactly six characters enables it.
     */
    fun validateInputs() {
        (authRequested.value == true).also { enable ->
            if(enable) {
                verificationSent = true
                verifyEnabled.postValue(null !== authCode.value && 6 == authCode.value!!.length)
            } else {
                verifyEnabled.postValue(birthInput.value!!.length == 10 && phoneInput.value!!.stripDashes().length >= 11)
            }
        }
    }

    fun updateTimerText() {
        // Pads both parts to two digits, so 125 seconds becomes "02:05". postValue allows calls
        // from the timer thread.
        timerText.postValue("%02d:%02d".format(remainingSeconds/60, remainingSeconds %60))
    }

    fun submit(){
        // takeIf passes only when the value is exactly false. requestAuthCode returns Unit, so the
        // run branch is then skipped, while a true or null value falls through to code
        // verification.
        authRequested.takeIf { false  == authRequested.value }?.let {  requestAuthCode() } ?: run {
            // Only when no dialog is currently showing
            if(true != DialogHolder.dialog?.isShowing) {
                DialogHolder.dialog?.let {
                    Observable.just(it)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)
                }

                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(CallDetailConsumer(this, true))
            }

            lazyService.apply {
                // Relies on requestAuthCode having run first, because birthDigits is still empty
                // otherwise. authCode.value!! throws if the code is null.
                repositoryToken.fetch()
                            .flatMap(MultiCallback(this, authCode.value!!, birthDigits) as Function<Boolean, Observable<Response<Void>>>)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(VerifyConsumer(this@VerifyNumberJpActivity, 2)).addTo(this@VerifyNumberJpActivity)
            }
        }
    }

    fun requestAuthCode(){
        // Only when no dialog is currently showing
        if(true != DialogHolder.dialog?.isShowing) {
            DialogHolder.dialog?.let {
                Observable.just(it)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)
            }

            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CallDetailConsumer(this, true))
        }
        // Removes the dots from the birth value, so "1990.01.01" becomes "19900101".
        birthDigits = birthInput.value!!.replace(".", "")
        phoneDigits = phoneInput.value!!.stripDashes()

        lazyService.apply {
            // SelectCountryCompleteActivity passes 0 here, but this call passes 1 with the
            // stripped phone digits.
            repositoryToken.fetch()
                .flatMap(NumberActionFunction(this, phoneDigits, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VerifyConsumer(this@VerifyNumberJpActivity, 0)).addTo(this@VerifyNumberJpActivity)
        }

    }
}
