/*
 * Shows a dialog with the number of AI recognitions left, and runs an action the caller supplies
 * when OK is pressed. Its setters return the dialog, so a caller can chain them after getInstance.
 * The remaining count drives both the label and whether the OK button is enabled.
 */
package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import androidx.lifecycle.MutableLiveData
import app.databinding.CallAIRecognizeDialogFragmentBinding
import com.redbible.baseview.BaseDialogFragment
class CallAIRecognizeDialogFragment : BaseDialogFragment<CallAIRecognizeDialogFragmentBinding>(R.layout.dialog_call_ai_recognize) {
    private var clickOkCallback: (() -> Unit)? = null

    val liveEnableButton = MutableLiveData<Boolean>()
    val liveRemainText = MutableLiveData<String>()

    fun onClickCancel() = dismiss()

    fun onClickOk() {
        // With no callback set, OK only dismisses the dialog.
        clickOkCallback?.invoke()
        dismiss()
    }

    fun setOnClickOk(clickOk: () -> Unit) = apply {
        clickOkCallback = clickOk
    }

    /**
     * postValue keeps the value in the LiveData, so this can be called before the dialog is bound.
     * A count of 0 or below disables OK; for example, 3 enables it and puts "3" into the string.
     */
    fun setRemainCount(count: Int) = apply {
        liveRemainText.postValue(MyApplication.instance.getString(R.string.callRecognition_4, count.toString()))
        liveEnableButton.postValue(count > 0)
    }

    override fun onBind(binding: CallAIRecognizeDialogFragmentBinding): Unit = with(binding) onBind@{
        setFragment(this@CallAIRecognizeDialogFragment)
    }

    companion object {
        /**
         * Each call builds a new dialog. Nothing is shared between calls.
         */
        fun getInstance() = CallAIRecognizeDialogFragment()
    }
}
