package app.call

import android.view.View
import app.model2.ChatSender
import app.model3.CallingPartViewData
import app.model4.VoipResponse
import app.textutil.AppTextUtils
import io.reactivex.functions.Consumer
import ui.DialogHolder

/**
 * The server's answer to a recording on/off request from the call controls: closes the loading
 * dialog, then sets the recording state and adds a "recording started/stopped" row at the current
 * talk time, or shows the server's message when it refused.
 */
class RecordingToggleConsumer(
    private val fragment: CallFunctionFragment,
    private val startRecording: Boolean,
    private val view: View
) : Consumer<VoipResponse> {

    override fun accept(response: VoipResponse) {
        DialogHolder.dismiss()
        if (!response.success) {
            AppTextUtils.showToast(response.message)
            return
        }
        val viewModel = fragment.getCallViewModel()
        viewModel.isRecording.value = startRecording
        viewModel.contactsLiveData.value = viewModel.contactsLiveData.value.orEmpty() +
            CallingPartViewData(ChatSender.RECORDING, isSelected = startRecording, duration = viewModel.elapsedSeconds.toLong())
    }
}
