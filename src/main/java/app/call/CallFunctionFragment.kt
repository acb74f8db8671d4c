package app.call

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.call.CallViewModel
import android.annotation.SuppressLint
import android.telephony.PhoneStateListener
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.analytics.Analytics
import app.analytics.AnalyticsService
import app.base.BaseDataBindingFragment
import app.data.AuthRemoteSource
import app.databinding.CallBinding
import app.model3.CallbackDispatcher
import app.prefs.AppPreferences
import app.telephony.CallResponseBus
import app.telephony.CallStateListener
import app.textutil.AppTextUtils
import app.textutil.ClickDispatcher
import app.voip.call.CallStateStore
import com.segment.analytics.Properties
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * In call screen callfunctionfragment
 * */
class CallFunctionFragment : BaseDataBindingFragment(R.layout.fragment_call_function) {

    // Shared with the hosting activity
    private val viewModel: CallViewModel by sharedViewModel()

    /**
     * analytics event service
     */
    private val analyticsService: AnalyticsService by inject()

    /**
     * All application specific preferences interface
     */
    private val preferences: AppPreferences by inject()

    /**
     * A manager service to monitor Voip call
     */
    private val callManager: CallStateStore by inject()

    private val authRemoteSource: AuthRemoteSource by inject()

    private val callResponseBus: CallResponseBus by inject()


    /**
     * Not read anywhere in this class.
     */
    private var isFirstResume = true

    companion object {

        const val DEFAULT_FLAG = 0
    }

    private val keypadVisible = MutableLiveData(false)

    private val recordingVisible = MutableLiveData(false)


    /**
     * Ends the current call and tracks the end call button event.
     **/
    fun endCall() {
        // Only a failure whose message contains "70015" shows the network hang-up toast; any other
        // exception is dropped without notice.
        try {
            viewModel.isMuted = true
            callManager.sipListener?.setMuted(true)

        } catch (e: Exception) {
            if (e.message?.contains("70015") == true) AppTextUtils.showToastLogged(MyApplication.getStringResource(R.string.networkCallHangup))
        }
        val events = Properties()
        // "duration" carries displayName, which the call timer sets to the "mm:ss" text, e.g.
        // "02:05".
        events.put("duration", viewModel.displayName)
        events.put("call category", viewModel.callStateLiveData.value)
        Analytics.track("End Call Button", events)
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
        val llKeypad = requireView().findViewById<LinearLayout>(R.id.llKeypad)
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
        viewModel.isVoipLiveData.observeForever(CallbackDispatcher(binding, this))
        // The telephony manager reports call-state events to CallStateListener, which is given
        // endCall as its callback.
        callResponseBus.telephonyManager.listen(CallStateListener { endCall() }, PhoneStateListener.LISTEN_CALL_STATE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
