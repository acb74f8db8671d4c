/*
 * Shows the incoming-call screen, waking the device and appearing over the lock screen, with the
 * caller's formatted number and contact name taken from the active SIP call. Once bound, it closes
 * itself when a once-per-second check finds no active call or when the CallStateStore reports
 * CANCELLED. Both paths go through endIncoming, which does nothing once isAnswered is true. Its
 * subscriptions are tied to the activity with collectDisposable.
 */
package ai.prirolix.switch_android.ui.call

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import app.model2.FacebookEvent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.BaseDataBindingActivity
import app.prefs.ContactManager
import app.databinding.IncomingActivityBinding
import app.rx.addTo as collectDisposable
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import app.textutil.AppTextUtils
import app.voip.call.CallState
import app.voip.call.CallStateStore

class IncomingActivity : BaseDataBindingActivity<ViewDataBinding>(R.layout.activity_incoming) {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    private val callHandler by inject<CallStateStore>()
    private val contactsRepository by inject<ContactManager>()

    @JvmField val nameLiveData = MutableLiveData<String>()
    @JvmField val contactNameLiveData = MutableLiveData<String>()
    @JvmField val statusLiveData = MutableLiveData<String>().also { it.value = MyApplication.getString(R.string.receivingDot) }
    @JvmField val isRingingLiveData = MutableLiveData<Boolean>().also { it.value = true }

    private var timerDisposable : Disposable? = null
    /**
     * While true, endIncoming neither stops the timer nor finishes the activity.
     */
    @JvmField var isAnswered = false

    override fun setupProperties(savedInstanceState: Bundle?) {
        super.setupProperties(savedInstanceState)
        // setShowWhenLocked and setTurnScreenOn exist from API 27 onward; earlier versions get the
        // same effect from window flags.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            this.window?.let {
                it.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
                it.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
            }
        }

        // Without an active call both name fields stay unset, and only the default receiving
        // status and ringing flag are shown.
        callHandler.activeSipCall?.run {
            nameLiveData.postValue(AppTextUtils.formatPhoneNumber(phoneNumber))
            contactNameLiveData.postValue(contactsRepository.lookupContactName(this.phoneNumber))
        }
    }

    override fun onBind(binding: ViewDataBinding) {
        (binding as IncomingActivityBinding).activity = this

        // Interval ticks arrive on RxJava's computation scheduler; endIncoming posts its LiveData
        // values rather than setting them, which is allowed from that thread.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribe {
                if (callHandler.activeSipCall == null) {
                    endIncoming()
                }
            }.also { it.collectDisposable(this) }

        // Only CANCELLED closes the screen here; every other state is ignored.
        callHandler.subscribeCallState { callState ->
            when (callState) {
                CallState.CANCELLED -> {
                    endIncoming()
                }
                else -> {}
            }
        }.collectDisposable(this)

        // Logs one analytics event per onBind, tagged as an inbound call.
        Bundle().also {
            it.putString("fb_description", "inbound_call")
            MyApplication.logEvent(FacebookEvent.UnlockAchievement, it)
        }
    }

    /**
     * Can be reached from both the timer and the CANCELLED handler.
     */
    fun endIncoming() {
        if (!isAnswered) {
            timerDisposable?.dispose()
            isRingingLiveData.postValue(false)
            statusLiveData.postValue(this.getString(R.string.receiveEnd))
            finish()
        }
    }
}
