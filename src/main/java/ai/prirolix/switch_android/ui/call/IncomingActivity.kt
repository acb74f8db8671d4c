package ai.prirolix.switch_android.ui.call

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import app.model2.FacebookEvent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import base.BaseDataBindingActivity
import app.prefs.ContactManager
import app.databinding.IncomingActivityBinding
import extension.collectDisposable
import java.util.concurrent.TimeUnit
import m7.Observable
import disposables.Disposable
import s8.inject
import textutil.formatNumber
import app.voip.call.CallState
import app.voip.call.CallStateStore

class IncomingActivity : BaseDataBindingActivity(R.layout.activity_incoming) {

    companion object {
        /**
         * Exposed as a static field so Java code can read it without the companion accessor.
         */
        @JvmField
        val DEFAULT_VALUE = 0
    }

    private val callHandler by inject<CallStateStore>()
    private val contactsRepository by inject<ContactManager>()

    val nameLiveData = MutableLiveData<String>()
    val contactNameLiveData = MutableLiveData<String>()
    val statusLiveData = MutableLiveData<String>().also { it.value = MyApplication.getStringResource(R.string.receivingDot) }
    val isRingingLiveData = MutableLiveData<Boolean>().also { it.value = true }

    private var timerDisposable : Disposable? = null
    private var isAnswered = false

    override fun setupProperties(savedInstanceState: Bundle?) {
        super.setupProperties(savedInstanceState)
        // API 27 added these activity methods. Older versions need the window flags so the ringing
        // screen shows over the lock screen and wakes the display.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            this.window?.let {
                it.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
                it.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
            }
        }

        callHandler.activeSipCall?.run {
            nameLiveData.postValue(phoneNumber.formatNumber())
            contactNameLiveData.postValue(contactsRepository.getContactName(this.phoneNumber))
        }
    }

    override fun onBind(binding: ViewDataBinding) {
        (binding as IncomingActivityBinding).activity = this

        // A fallback that ends the screen once the active call disappears, even if no CANCELLED
        // event arrives.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribe {
                if (callHandler.activeSipCall == null) {
                    endIncoming()
                }
            }.also { it.collectDisposable(this) }

        callHandler.subscribeCallState { callState ->
            when (callState) {
                // Only CANCELLED closes the screen here; all other states are ignored.
                CallState.CANCELLED -> {
                    endIncoming()
                }
            }
        }.collectDisposable(this)

        Bundle().also {
            it.putString("fb_description", "inbound_call")
            MyApplication.logEvent(FacebookEvent.UnlockAchievement, it)
        }
    }

    /**
     * Can be reached from both the timer and the CANCELLED event. It does nothing once the call is
     * answered, and disposing the timer stops further checks.
     */
    private fun endIncoming() {
        if (!isAnswered) {
            timerDisposable?.dispose()
            isRingingLiveData.postValue(false)
            statusLiveData.postValue(this.getString(R.string.receiveEnd))
            finish()
        }
    }
}
