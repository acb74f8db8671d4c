/*
 * Two-button dialog fragment that exposes its title, message, content and both button labels as
 * LiveData, which the bound layout reads through activityField. It also holds confirm and cancel
 * callbacks. Each setter returns the dialog, so calls can be chained before show.
 */
package app.events

import ai.prirolix.switch_android.R
import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.BaseDialogFragment as BaseDialog
import app.databinding.SimpleActivityBinding

class ConfirmCancelDialog : BaseDialog<SimpleActivityBinding>(R.layout.dialog_basic_two_button) {
    @JvmField
    val title = MutableLiveData<String>()
    @JvmField
    val message = MutableLiveData("")
    @JvmField
    val content = MutableLiveData<String>()
    @JvmField
    val cancelText = MutableLiveData<String>()
    @JvmField
    val confirmText = MutableLiveData<String>()

    @JvmField
    var onConfirm: (() -> Unit)? = null
    @JvmField
    var onCancel: (() -> Unit)? = null

    override fun onBind(binding: SimpleActivityBinding): Unit = with(binding) onBind@{
        this.activityField = this@ConfirmCancelDialog
        // Null or empty labels fall back to the confirm and cancel strings; without a context the
        // label is set to null.
        if(confirmText.value.isNullOrEmpty()) confirmText.value = context?.getString(R.string.confirm)
        if(cancelText.value.isNullOrEmpty()) cancelText.value = context?.getString(R.string.cancel)
    }

    fun setOnConfirm(onConfirm: (() -> Unit)?) = apply {
        this.onConfirm = onConfirm
    }
    /**
     * Unlike setOnConfirm, this setter takes a non-null callback, so the cancel action can be
     * replaced through it but not cleared.
     */
    fun setOnCancel(clickCancel: (() -> Unit)) = apply {
        this.onCancel = clickCancel
    }

    fun setTitle(title: String?) = apply {
        this.title.value = title
    }

    fun setMessage(message: String?) = apply {
        this.message.value = message
    }
    fun setContent(content: String?) = apply {
        this.content.value = content
    }
    fun setConfirmText(confirmText: String?) = apply{
        this.confirmText.value = confirmText
    }
    fun setCancelText(cancelText: String?) = apply {
        this.cancelText.value = cancelText
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }


}
