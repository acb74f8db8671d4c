/*
 * The layout edits liveContent through the activity bound in onBind. Send posts the call id and
 * text to the repository and reduces the reply to whether it succeeded; the dispatcher gets that
 * Boolean on the main thread.
 */
package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.R
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.callbacks.CallbackDispatcher
import app.data.CallRepository
import app.databinding.CallErrorReportingBinding
import app.rx.addTo
import com.redbible.baseview.BaseDataBindingActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject

/**
 * Sends the user's report of a wrong call record (call id in extra "data"). Send needs some text.
 */
class CallErrorReportingActivity : BaseDataBindingActivity<CallErrorReportingBinding>(R.layout.activity_call_error_reporting) {

    val liveContent = MutableLiveData<String>().apply { value = "" }

    private val repositoryCall: CallRepository by inject()

    private var callId = ""

    override fun setupProperties(bundle: Bundle?) {
        super.setupProperties(bundle)
        callId = bundle?.getString("data") ?: ""
    }

    override fun onBind(binding: CallErrorReportingBinding) {
        binding.setActivity(this)
    }

    fun onClickCancel() {
        finish()
    }

    fun onClickSend() {
        val content = liveContent.value
        // Null or empty text does nothing, but text of only spaces passes and is sent.
        if (content.isNullOrEmpty()) return
        repositoryCall.reportCallError(callId, content)
            .map { it.isSuccessful }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackDispatcher(this), { CallbackDispatcher(this).accept(false) })
            .addTo(this)
    }
}
