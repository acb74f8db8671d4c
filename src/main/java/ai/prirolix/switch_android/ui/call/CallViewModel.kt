/*
 * Holds the state of the in-call screen. At creation it reads the active SIP call from the
 * CallStateStore to fill the title, subtitle, VoIP flag and the self-call and direction flags, and
 * it starts a one-second tick counter. checkCallState then polls the CallRepository once a second
 * for the server's view of the call. Each successful result becomes CONNECTED or DISCONNECTED in
 * callStateLiveData, and the retry flag is raised after repeated polls on a VoIP call.
 * handleIncomingCalls routes store events to a CallStateHandler. Every subscription is added to
 * the view model's disposables through collectDisposable, so all of them stop together when it is
 * cleared.
 */
package ai.prirolix.switch_android.ui.call

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.ReviewViewModel
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.redbible.baseview.viewmodel.BaseViewModel
import app.prefs.ContactManager
import app.prefs.UserPrefs
import app.rx.addTo as collectDisposable
import io.reactivex.Observable
import app.model3.CallNotificationType
import app.model3.CallingPartViewData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.data.AuthRepository
import app.data.CallRepository
import ui.CallStatusHolder
import app.call.CallStateHandler
import app.textutil.AppTextUtils
import app.textutil.AppTextUtils.stripFormatting
import app.voip.call.CallState
import app.voip.call.CallStateStore
import app.voip.call.VoipInfo
import java.util.concurrent.TimeUnit

class CallViewModel(val voipEventHandler: CallStateStore, repositoryContacts:
ContactManager, private val repositoryCall: CallRepository, val repositoryAuth: AuthRepository, val repositoryCached: UserPrefs, val reviewViewModel: ReviewViewModel, private val voipInfo: VoipInfo) : BaseViewModel() {

    /**
     * Number of checkCallState calls since the retry flag was last raised, compared against the
     * threshold of 6.
     */
    private var pollCount = 0
    var isMuted = false
    // The "mm:ss" text of the call timer
    var durationText: String? = null
    /**
     * Incremented by the interval started in init, so it counts ticks since the view model was
     * created, not since the call connected.
     */
    var elapsedSeconds = 0
    var callDisposable : Disposable? = null
    var formattedNumber: String = ""
    var contactName: String? = ""
    /**
     * True when the stripped number of the active call equals the user's own stored number.
     */
    var isSelfCall = false
    var isOutgoing = false
    private var contacts = listOf<CallingPartViewData>()
    var timerDisposable : Disposable? = null
    private var isActive = false
    var isMissed = false

    val callStateLiveData = MutableLiveData<CallState>()
    val isVoipLiveData = MutableLiveData<Boolean>()
    val titleLiveData = MutableLiveData<String>()
    val detailLiveData = MutableLiveData<String>()
    val statusLiveData = MutableLiveData<String>()
    val contactsLiveData = MutableLiveData<List<CallingPartViewData>>().also { it.value = listOf() }
    val headerLiveData = MutableLiveData("")
    val isMutedLiveData = MutableLiveData<Boolean>().also { it.value = false }
    val subtitleLiveData = MutableLiveData("")
    val durationLiveData = MutableLiveData("")
    val showRetryLiveData = MutableLiveData<Boolean>().also { it.value = false }
    val isSpeakerLiveData = MutableLiveData<Boolean>().also { it.value = false }

    // The names the call layouts read (CallActivityBinding, CallControlsBinding) and the key pad
    @JvmField val callState = callStateLiveData
    @JvmField val headerText = headerLiveData
    @JvmField val recentNumbers = contactsLiveData
    /**
     * Derived view that starts as true, since contactsLiveData begins as an empty list, and then
     * follows every list posted later.
     */
    @JvmField val contactsEmpty = Transformations.map(contactsLiveData) { it.isEmpty() }
    @JvmField val retryVisible = showRetryLiveData
    @JvmField val speakerOn = isSpeakerLiveData
    @JvmField val subtitle = subtitleLiveData
    @JvmField val duration = statusLiveData
    @JvmField val displayNumber = titleLiveData
    @JvmField val displayName = subtitleLiveData
    @JvmField val callStatus = detailLiveData
    @JvmField val recordingText = detailLiveData
    @JvmField val isRecording = isVoipLiveData
    @JvmField val showActions = MutableLiveData(false)
    @JvmField val dialedDigits = MutableLiveData("")
    @JvmField var showOverview = true


    init {
        isActive = true
        // With no active SIP call the name, number and flags keep their defaults and no LiveData
        // is posted.
        voipEventHandler.activeSipCall?.let { sipCall ->
            contactName = repositoryContacts.lookupContactName(sipCall.phoneNumber)
            formattedNumber = AppTextUtils.formatPhoneNumber(sipCall.phoneNumber)

            val isVoip = voipInfo.isVoipNumber(sipCall.phoneNumber)

            isVoipLiveData.postValue(isVoip)
            titleLiveData.postValue(when(isVoip) {
                true -> MyApplication.getStringResource(R.string.calling6)
                else -> MyApplication.getStringResource(R.string.calling5)
            })

            // Falls back to the formatted number when the lookup gives null or an empty name, so
            // an unknown caller shows only the number.
            subtitleLiveData.postValue(if(contactName.isNullOrEmpty()) formattedNumber else contactName)

            // Calling back a caller whose call was missed clears the missed-call notification.
            if (CallStatusHolder.callerNumberMissedCalls.keys.contains(sipCall.phoneNumber)) {
                CallStatusHolder.cancel(CallNotificationType.IN_CALL_MISSED)
            }

            isSelfCall = repositoryCached.phoneNumber.stripFormatting() == sipCall.phoneNumber.stripFormatting()

            // Exact, case-sensitive match on the direction string; any other value, including
            // null, leaves the call treated as incoming.
            isOutgoing = "outgoing" == sipCall.direction
        }

        // ticks once per second while the view model is alive
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribe {
                elapsedSeconds++
            }

        timerDisposable?.collectDisposable(this)
    }

    fun checkCallState(callId: String) {
        // Calls one to six raise pollCount to 6. The seventh call sees 6, shows retry and resets
        // it to 0, and the increment below then makes it 1, so retry is posted again on the
        // thirteenth call. isVoipLiveData.value stays null until the value posted in init is
        // delivered, which keeps the check false.
        if(pollCount >= 6 && isVoipLiveData.value == true) {
            showRetryLiveData.postValue(true)
            pollCount = 0
        }
        pollCount++
        // polls the call state again after one second
        Observable.just(1)
            .delay(1, TimeUnit.SECONDS)
             .subscribe {
                checkCallState(callId)
             }.collectDisposable(this)

        // Every response, successful or not, is counted for the review prompt before the filter
        // drops failures.
        repositoryCall.getCallState(callId)
            .doOnNext { reviewViewModel.countCallForReview() }
            // Only a call the server knows changes the state: answered is connected, any other status ended
            .filter { it.success }
            .map { if (it.message == "answered") CallState.CONNECTED else CallState.DISCONNECTED }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { callState ->
                callStateLiveData.postValue(callState)
            }.collectDisposable(this)
    }

    /**
     * Hands every call state to a CallStateHandler for this screen until the view model is cleared.
     */
    fun handleIncomingCalls(context: Context, onDismiss: () -> Unit, callback: (Boolean, String) -> Unit) {
        voipEventHandler.observe(CallStateHandler(this, onDismiss, context, callback)).collectDisposable(this)
    }
}
