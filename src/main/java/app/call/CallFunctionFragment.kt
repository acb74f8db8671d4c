package app.call

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.call.CallViewModel
import android.annotation.SuppressLint
import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.analytics.Analytics
import app.audio.AudioRouter
import com.redbible.baseview.BaseDataBindingFragment
import app.data.AuthRemoteSource
import app.databinding.CallBinding
import app.model3.CallbackDispatcher
import app.telephony.CallStateListener
import app.textutil.AppTextUtils
import app.textutil.ClickDispatcher
import app.voip.call.CallState
import app.voip.call.CallStateStore
import com.voipgrid.vialer.sip.SipService
import feedback.KeyFeedback
import com.segment.analytics.Properties
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * In call screen callfunctionfragment
 * */
class CallFunctionFragment : BaseDataBindingFragment<ViewDataBinding>(R.layout.fragment_call_function) {

    // Shared with the hosting activity
    val viewModel: CallViewModel by sharedViewModel()

    /**
     * The key pad's tone feedback (ClickDispatcher)
     */
    val preferences: Lazy<KeyFeedback> = lazy { KeyFeedback() }

    /**
     * A manager service to monitor Voip call
     */
    val callManager: CallStateStore by inject()

    @JvmField
    val authRemoteSource: Lazy<AuthRemoteSource> = inject()

    val audioRouter by lazy { AudioRouter(requireContext().applicationContext) }

    /**
     * Not read anywhere in this class.
     */
    var isFirstResume = true

    companion object {

        const val DEFAULT_FLAG = 0
    }

    @JvmField
    val keypadVisible = MutableLiveData(false)

    @JvmField
    val recordingVisible = MutableLiveData(false)

    private var voipObserver: CallbackDispatcher? = null

    private var callStateListener: CallStateListener? = null

    fun getCallViewModel() = viewModel


    /**
     * Ends the current call and tracks the end call button event.
     **/
    fun endCall() {
        // Only a failure whose message contains "70015" shows the network hang-up toast; any other
        // exception is dropped without notice.
        try {
            viewModel.isMuted = true
            callManager.sipListener?.setMuted(true)
            SipService.g(requireContext(), "Voip.END_CALL")

        } catch (e: Exception) {
            if (e.message?.contains("70015") == true) AppTextUtils.showToastLogged(MyApplication.getStringResource(R.string.networkCallHangup))
        }
        val events = Properties()
        // "duration" carries durationText, which the call timer sets to the "mm:ss" text, e.g.
        // "02:05".
        events.put("duration", viewModel.durationText)
        events.put("call category", viewModel.callStateLiveData.value)
        Analytics.track("End Call Button", events)
    }

    fun onHangupClick() = endCall()

    /**
     * Shows or hides the key pad (with its own hang-up button) in place of the call controls.
     */
    fun onRecordClick() {
        viewModel.showActions.value = viewModel.showActions.value != true
    }

    /**
     * Toggles the speaker state.
     */
    fun toggleMute() {
        // While the speaker value is still null nothing is toggled.
        viewModel.isSpeakerLiveData.value?.let { old ->
            viewModel.isSpeakerLiveData.value = old.not()
        }
    }

    /**
     * Binds the view models, the keypad click listeners and the phone call state listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onBind(binding: ViewDataBinding) {
        (binding as CallBinding).apply {
            /**
             * setting  ViewModel with the activity specific CallViewmodel to manage data
             * */
            setViewModel(this@CallFunctionFragment)
            // The layout gets the fragment for its handlers and the activity-shared view model for
            // call state.
            setCallViewModel(this@CallFunctionFragment.viewModel)
        }

        /**
         * onclick Listener
         */
        val llKeypad = requireView().findViewById<LinearLayout>(R.id.llKeypad)!!
        // The keypad is read as rows of LinearLayouts; only LinearLayout children of a row get the
        // ClickDispatcher, so other views in a row stay unclickable.
        for (i in 0 until llKeypad.childCount) {
            (llKeypad.getChildAt(i) as? LinearLayout)?.also { ll ->
                for (j in 0 until (ll.childCount)) {
                    if (ll.getChildAt(j) is LinearLayout) {
                        ll.getChildAt(j).setOnClickListener(ClickDispatcher(this@CallFunctionFragment))
                    }
                }
            }
        }
        // observeForever is not bound to the view lifecycle, so this observer keeps receiving
        // isVoip changes until it is removed.
        voipObserver?.let { viewModel.isVoipLiveData.removeObserver(it) }
        voipObserver = CallbackDispatcher(binding, this).also { viewModel.isVoipLiveData.observeForever(it) }
        // The telephony manager reports call-state events to CallStateListener; a GSM call that
        // rings or is taken ends this call. The idle state, also reported at registration, does not.
        val telephonyManager = requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        callStateListener?.let { telephonyManager.listen(it, PhoneStateListener.LISTEN_NONE) }
        callStateListener = CallStateListener { if (it != CallState.IDLE) endCall() }
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    override fun onDestroyView() {
        voipObserver?.let { viewModel.isVoipLiveData.removeObserver(it) }
        voipObserver = null
        callStateListener?.let {
            (context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.listen(it, PhoneStateListener.LISTEN_NONE)
        }
        callStateListener = null
        super.onDestroyView()
    }
}
