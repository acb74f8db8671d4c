/*
 * Built by getInstance and set up by chained setters before it is shown; the layout reads
 * liveIsAudioUrl and calls the four click methods through the fragment bound in onBind. Each click
 * method runs its stored callback if one was set, then dismisses, so an unset choice only closes
 * the sheet.
 */
package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.R
import androidx.lifecycle.MutableLiveData
import app.databinding.CallDetailMoreOptionBinding2
import com.redbible.baseview.BaseSheetDialog

/**
 * The detail screen's more-options sheet. Re-transcribe and change of language need the call's
 * audio. Each choice runs its callback and closes the sheet.
 */
class CallDetailMoreOptionFragment : BaseSheetDialog<CallDetailMoreOptionBinding2>(R.layout.fragment_call_detail_more_option) {

    /**
     * Starts false, so the sheet shows its no-audio state until setIsAudioUrl(true) is called.
     */
    val liveIsAudioUrl = MutableLiveData<Boolean>().apply { value = false }

    private var onClickAIRetry: (() -> Unit)? = null
    private var onClickChangeLanguage: (() -> Unit)? = null
    private var onClickTimeline: (() -> Unit)? = null
    private var onClickErrorReporting: (() -> Unit)? = null

    override fun onBind(binding: CallDetailMoreOptionBinding2) {
        binding.setFragment(this)
    }

    /**
     * Returns this, like the four setters below, so the sheet can be configured in one chain after
     * getInstance.
     */
    fun setIsAudioUrl(isAudioUrl: Boolean): CallDetailMoreOptionFragment {
        liveIsAudioUrl.value = isAudioUrl
        return this
    }

    fun setOnClickAIRetry(action: () -> Unit): CallDetailMoreOptionFragment {
        onClickAIRetry = action
        return this
    }

    fun setOnClickChangeLanguage(action: () -> Unit): CallDetailMoreOptionFragment {
        onClickChangeLanguage = action
        return this
    }

    fun setOnClickTimeline(action: () -> Unit): CallDetailMoreOptionFragment {
        onClickTimeline = action
        return this
    }

    fun setOnClickErrorReporting(action: () -> Unit): CallDetailMoreOptionFragment {
        onClickErrorReporting = action
        return this
    }

    fun onClickAIRecongize() {
        onClickAIRetry?.invoke()
        dismiss()
    }

    fun onClickChangeLanguage() {
        onClickChangeLanguage?.invoke()
        dismiss()
    }

    fun onClickTimeline() {
        onClickTimeline?.invoke()
        dismiss()
    }

    fun onClickErrorReporting() {
        onClickErrorReporting?.invoke()
        dismiss()
    }

    companion object {
        fun getInstance() = CallDetailMoreOptionFragment()
    }
}
