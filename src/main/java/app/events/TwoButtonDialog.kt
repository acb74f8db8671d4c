/*
 * Two-button dialog fragment that binds itself to the layout's dialog variable and keeps its
 * title, message and both button labels in LiveData. It stores a confirm callback, and each setter
 * returns the dialog so calls can be chained.
 */
package app.events

import ai.prirolix.switch_android.R
import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.BaseDialogFragment as BaseDialog
import app.databinding.OptionBinding

class TwoButtonDialog : BaseDialog<OptionBinding>(R.layout.dialog_basic_two_button2) {
    @JvmField
    val title = MutableLiveData<String>()
    @JvmField
    val message = MutableLiveData("")
    @JvmField
    val cancelText = MutableLiveData<String>()
    @JvmField
    val confirmText = MutableLiveData<String>()

    @JvmField
    var onConfirm: (() -> Unit)? = null

    override fun onBind(binding: OptionBinding): Unit = with(binding) onBind@{
        this.dialog = this@TwoButtonDialog
         // Null or empty labels are replaced by the confirm and cancel strings; if the fragment
         // has no context, the label becomes null.
         if(confirmText.value.isNullOrEmpty()) confirmText.value = context?.getString(R.string.confirm)
        if(cancelText.value.isNullOrEmpty()) cancelText.value = context?.getString(R.string.cancel)
    }

    fun setOnConfirm(onConfirm: (() -> Unit)?) = apply {
        this.onConfirm = onConfirm
    }

    fun setTitle(title: String?) = apply {
        this.title.value = title
    }

    fun setMessage(message: String?) = apply {
        this.message.value = message
    }
    fun setConfirmText(confirmText: String?) = apply{
        this.confirmText.value = confirmText
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }


}
