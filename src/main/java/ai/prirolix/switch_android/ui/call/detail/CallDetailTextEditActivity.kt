/*
 * Reads the segment in setupProperties, then puts its transcript into liveText, which the layout
 * edits through the activity bound in onBind. A dispatcher that observes liveText gets each text
 * together with the segment. Save sends the segment's call id, segment id and current text to the
 * repository and hands the outcome to ActionConsumer on the main thread.
 */
package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.R
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.data.ActionConsumer
import app.data.CallRepository
import app.databinding.CallDetailTextEditActivityBinding
import app.model3.CallbackDispatcher
import app.model4.Call2
import app.rx.addTo
import com.redbible.baseview.BaseDataBindingActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject

/**
 * Edits the text of one transcript sentence (extra "data"). Save is enabled once the text differs
 * from the original; a saved sentence is returned to the detail screen under "data".
 */
class CallDetailTextEditActivity : BaseDataBindingActivity<CallDetailTextEditActivityBinding>(R.layout.activity_call_detail_text_edit) {

    val liveText = MutableLiveData<String>()
    val liveTextLengthString = MutableLiveData<String>()
    val liveSaveEnable = MutableLiveData<Boolean>().apply { value = false }

    private val repositoryCall: CallRepository by inject()

    private lateinit var segment: Call2.TranscriptionSegment

    override fun setupProperties(bundle: Bundle?) {
        super.setupProperties(bundle)
        // The cast is to a non-null type, so a missing bundle or extra throws here; the screen
        // must be opened with the segment in "data".
        segment = bundle?.getSerializable("data") as Call2.TranscriptionSegment
        liveText.observeForever(CallbackDispatcher(this, segment))
        liveText.value = segment.transcript
    }

    override fun onBind(binding: CallDetailTextEditActivityBinding) {
        binding.setActivity(this)
    }

    fun onClickCancel() {
        finish()
    }

    fun onClickSave() {
        val text = liveText.value ?: return
        // Only a null text stops this call; addTo(this) hands the subscription to the activity.
        repositoryCall.updateTranscription(segment.callId, segment.id, text)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ActionConsumer(segment, text, this))
            .addTo(this)
    }
}
