package ai.prirolix.switch_android.ui.call

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.ReviewViewModel
import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.viewmodel.BaseViewModel
import app.prefs.ContactManager
import app.prefs.UserPrefs
import extension.collectDisposable
import m7.Observable
import app.model3.CallNotificationType
import app.model3.CallingPartViewData
import model.mutableLiveDataOf
import n7.AndroidSchedulers
import disposables.Disposable
import app.data.AuthRepository
import app.data.CallRepository
import ui.CallStatusHolder
import textutil.normalizeNumber
import textutil.toDisplayNumber
import app.voip.call.CallState
import app.voip.call.CallStateStore
import app.voip.call.VoipInfo
import java.util.concurrent.TimeUnit

/**
 * Holds the on-screen state of the active call and polls its state from the repository.
 */
class CallViewModel(private val voipEventHandler: CallStateStore, repositoryContacts:
ContactManager, private val repositoryCall: CallRepository, private val repositoryAuth: AuthRepository, private val repositoryCached: UserPrefs, private val reviewViewModel: ReviewViewModel, private val voipInfo: VoipInfo) : BaseViewModel() {

    private var pollCount = 0
    private var isMuted = false
    private var displayName: String? = null
    private var elapsedSeconds = 0
    private var callDisposable : Disposable? = null
    var formattedNumber: String = ""
    private var contactName: String? = ""
    private var isSelfCall = false
    private var isOutgoing = false
    private var contacts = listOf<CallingPartViewData>()
    private var timerDisposable : Disposable? = null
    private var isActive = false
    private var isMissed = false

    val callStateLiveData = MutableLiveData<CallState>()
    val isVoipLiveData = MutableLiveData<Boolean>()
    val titleLiveData = MutableLiveData<String>()
    val detailLiveData = MutableLiveData<String>()
    val statusLiveData = MutableLiveData<String>()
    val contactsLiveData = MutableLiveData<List<CallingPartViewData>>().also { it.value = listOf() }
    val headerLiveData = mutableLiveDataOf("")
    val isMutedLiveData = MutableLiveData<Boolean>().also { it.value = false }
    val subtitleLiveData = mutableLiveDataOf("")
    val durationLiveData = mutableLiveDataOf("")
    val showRetryLiveData = MutableLiveData<Boolean>().also { it.value = false }
    val isSpeakerLiveData = MutableLiveData<Boolean>().also { it.value = false }


    init {
        isActive = true
        // Without an active call, the title, subtitle and flags keep their defaults.
        voipEventHandler.activeSipCall?.let { sipCall ->
            contactName = repositoryContacts.getContactName(sipCall.phoneNumber)
            formattedNumber = sipCall.phoneNumber.toDisplayNumber()

            val isVoip = voipInfo.isVoipNumber(sipCall.phoneNumber)

            isVoipLiveData.postValue(isVoip)
            titleLiveData.postValue(when(isVoip) {
                true -> MyApplication.getStringResource(R.string.calling6)
                else -> MyApplication.getStringResource(R.string.calling5)
            })

            // A null or empty contact name falls back to the formatted number.
            subtitleLiveData.postValue(if(contactName.isNullOrEmpty()) formattedNumber else contactName)

            if (CallStatusHolder.callerNumberMissedCalls.keys.contains(sipCall.phoneNumber)) {
                CallStatusHolder.showNotification(CallNotificationType.IN_CALL_MISSED)
            }

            // Both sides are normalized so that formatting differences cannot hide a call to the
            // user's own number.
            isSelfCall = repositoryCached.getUserPhoneNumber().normalizeNumber() == sipCall.phoneNumber.normalizeNumber()

            // The match is exact, so any other direction value counts as incoming.
            isOutgoing = "outgoing" == sipCall.direction
        }

        // ticks once per second while the view model is alive
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribe {
                elapsedSeconds++
            }

        // Tying the timer to this view model's disposables stops the count when they are cleared.
        timerDisposable?.collectDisposable(this)
    }

    /**
     * Reschedules itself every second until the collected disposables are cleared, and each pass
     * also issues a new state request.
     */
    private fun checkCallState(callId: String) {
        // For VoIP calls, retry is first offered on the seventh poll. Because the counter is reset
        // and then incremented to 1, it is offered again every sixth poll after that.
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

        // postValue lets the result arrive from any thread; observers still receive it on the main
        // thread.
        repositoryCall.getCallState(callId)
            .n { reviewViewModel.countCallForReview() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { callState ->
                callStateLiveData.postValue(callState)
            }.collectDisposable(this)
    }
}
