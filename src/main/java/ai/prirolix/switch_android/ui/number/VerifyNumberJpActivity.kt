package ai.prirolix.switch_android.ui.number

import a8.q_2
import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputType
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.r_2
import app.base.BaseDataBindingActivity
import app.callactions.CallDetailConsumer
import app.callbacks.RxActionConsumer
import app.data.AuthRepository
import app.data.MultiCallback
import app.data.NumberActionFunction
import app.databinding.VerifyNumberJpBinding
import app.events.AnalyticsTracker
import app.events.KeyboardHeightPopup
import app.list.ListBindingAdapter
import app.model3.LiveDataFactory
import app.textutil.ActionConsumer
import app.textutil.AppTextUtils
import app.ui.number.ScrollPaddingLambda
import app.ui.number.VerifyConsumer
import app.ui.number.VerifyObserver
import java.util.Locale
import java.util.concurrent.TimeUnit
import m7.m_2
import org.koin.android.ext.android.get
import ui.DialogHolder
import ui.PhoneNumberFormatter

/**
 * Two-step flow: birth date and phone request a code, then a 6-character code is submitted while a
 * 180-second countdown runs.
 */
class VerifyNumberJpActivity : BaseDataBindingActivity(R.layout.activity_verify_number) {

    companion object {
        const val defaultCode = 0
    }

    private val lazyService by lazy {
        get<AuthRepository>()
    }

    val birthInput = LiveDataFactory.create("")
    val phoneInput = LiveDataFactory.create("")
    val authCode = LiveDataFactory.create("")
    /**
     * False means step one (requesting a code); true means step two (entering it).
     */
    val authRequested = r_2<Boolean>().apply { j(false) }
    val buttonText = r_2<String>().apply{ j(MyApplication.getStringResource(R.string.receiveAuthenticationNumber)) }
    /**
     * Matches the starting remainingSeconds of 180.
     */
    val timerText = LiveDataFactory.create("3:00")
    val verifyEnabled = r_2<Boolean>().apply { j(false) }
    val resendEnabled = r_2<Boolean>().apply { j(false) }
    val timerComplete = r_2<Boolean>().apply { j(false) }

    var birthDigits ="";  var phoneDigits = ""; var remainingSeconds = 180

    // One-second tick, disposed together with the activity
    val timerDisposable = m_2.l(1L, TimeUnit.SECONDS)
        .g(VerifyConsumer(this, 1), t7.a_2.d_4, t7.a_2.c, t7.a_2.c)
        .p().also { ListBindingAdapter.autoDispose(it, this) }

    /**
     * Set once validation runs in step two; nothing shown here resets it.
     */
    var verificationSent = false

    override fun setupProperties(intent: Bundle?) {
        super.setupProperties(intent)
        AnalyticsTracker.trackEvent(MyApplication, "TODO")
    }

    override fun onBind(binding: ViewDataBinding) {
        (binding as VerifyNumberJpBinding).let { b->
            b.activity = this
            KeyboardHeightPopup.create(this).setKeyboardListener(ScrollPaddingLambda(b))
            PhoneNumberFormatter(b.firstInput).apply {
                editText.addTextChangedListener(watcher)
            }
            b.secondInput.setRawInputType(InputType.TYPE_CLASS_PHONE)
            // The formatter inserts separators, so the phone value is passed through stripDashes
            // before length checks and sending.
            b.secondInput.addTextChangedListener(PhoneNumberFormattingTextWatcher(Locale.getDefault().country))

            birthInput.f(VerifyObserver(this, 0))
            phoneInput.f(VerifyObserver(this, 1))
            authCode.f(VerifyObserver(this, 2))
        }
    }

    /**
     * Enables the button for whichever step is active.
     */
    fun validateInputs() {
        (authRequested.d() == true).also { enable ->
            if(enable) {
                verificationSent = true
                // The null check comes first, so the !! cannot throw here.
                verifyEnabled.k(null !== authCode.d() && 6 == authCode.d()!!.length)
            } else {
                // The birth value must be exactly 10 characters with separators, e.g.
                // "1990.01.01". The phone needs at least 11 digits, e.g. "010-1234-5678" gives 11.
                verifyEnabled.k(birthInput.d()!!.length == 10 && AppTextUtils.stripDashes(phoneInput.d()!!).length >= 11)
            }
        }
    }

    fun updateTimerText() {
        // For example, 179 seconds gives "02:59" and 0 gives "00:00".
        timerText.k("%02d:%02d".format(remainingSeconds/60, remainingSeconds %60))
    }

    fun submit(){
        // requestAuthCode returns Unit, so the run branch is reached only when authRequested is
        // not false, including when it is null.
        authRequested.takeIf { false  == authRequested.d() }?.let {  requestAuthCode() } ?: run {
            // Only when no dialog is currently showing
            if(true != DialogHolder.dialog?.isShowing) {
                DialogHolder.dialog?.let {
                    q_2(it)
                            .o(n7.a_2.a())
                            .r(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer, t7.a_2.c, t7.a_2.d_4)
                }

                m_2.m(1)
                        .o(n7.a_2.a())
                        .r(CallDetailConsumer(this, true), t7.a_2.e_4, t7.a_2.c, t7.a_2.d_4)
            }

            // Verifies with the birthDigits saved at request time, so editing the birth field
            // afterwards has no effect.
            lazyService.apply {
                ListBindingAdapter.autoDispose(
                        repositoryToken.fetch()
                            .d(MultiCallback(this, authCode.d()!!, birthDigits))
                        .r(VerifyConsumer(this@VerifyNumberJpActivity, 2), t7.a_2.e_4, t7.a_2.c, t7.a_2.d_4), this@VerifyNumberJpActivity)
            }
        }
    }

    fun requestAuthCode(){
        // Only when no dialog is currently showing
        if(true != DialogHolder.dialog?.isShowing) {
            DialogHolder.dialog?.let {
                q_2(it)
                        .o(n7.a_2.a())
                        .r(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer, t7.a_2.c, t7.a_2.d_4)
            }

            m_2.m(1)
                    .o(n7.a_2.a())
                    .r(CallDetailConsumer(this, true), t7.a_2.e_4, t7.a_2.c, t7.a_2.d_4)
        }
        // Dots are dropped, so "1990.01.01" is stored as "19900101" for the later verify call.
        birthDigits = birthInput.d()!!.replace(".", "")
        phoneDigits = AppTextUtils.stripDashes(phoneInput.d()!!)

        lazyService.apply {
            ListBindingAdapter.autoDispose(repositoryToken.fetch()
                .d(NumberActionFunction(this, phoneDigits, 1))
                .o(n7.a_2.a())
                .r(VerifyConsumer(this@VerifyNumberJpActivity, 0), t7.a_2.e_4, t7.a_2.c, t7.a_2.d_4), this@VerifyNumberJpActivity)
        }

    }
}
