/*
 * One-button dialog fragment that keeps its title, message, content and button label in LiveData
 * fields, which the bound layout reads through its model variable. newInstance stores the
 * cancelable flag in the arguments bundle. setupProperties reads that flag back, and onBind
 * applies it together with a default confirm label. Each setter returns the dialog, so calls can
 * be chained before it is shown.
 */
package app.events

import ai.prirolix.switch_android.R
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.BaseDialogFragment as BaseDialog
import app.databinding.ModelBinding4

class BasicDialog : BaseDialog<ModelBinding4>(R.layout.dialog_basic) {
    @JvmField
    val title = MutableLiveData<String>()
    @JvmField
    val message = MutableLiveData("")
    @JvmField
    val content = MutableLiveData<String>()
    @JvmField
    val confirmText = MutableLiveData<String>()

    @JvmField
    var onConfirm: (() -> Unit)? = null

    private var cancelable: Boolean = false

    override fun onBind(binding: ModelBinding4): Unit = with(binding) onBind@{
        this.model = this@BasicDialog
        // The default label is filled in only when no text was set at all; an empty string passed
        // to setButtonText stays empty.
        if (confirmText.value == null) confirmText.value = context?.getString(R.string.confirm)
        isCancelable = cancelable
        // Touch-outside dismissal follows the same flag as back-press cancelling.
        dialog?.setCanceledOnTouchOutside(cancelable)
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

    fun setContent(content: String?) = apply {
        this.content.value = content
    }

    fun setButtonText(text: String?) = apply {
        confirmText.value = text
    }

    companion object {
        fun newInstance(isCancelable: Boolean): BasicDialog {
            val fragment = BasicDialog()
            val bundle = Bundle()
            bundle.putBoolean("data", isCancelable)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setupProperties(bundle: Bundle?) {
        super.setupProperties(bundle)
        // Without arguments, as when the dialog is built with its plain constructor, it is not
        // cancelable.
        cancelable = bundle?.getBoolean("data") ?: false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
