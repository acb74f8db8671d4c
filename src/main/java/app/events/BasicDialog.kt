package app.events

import ai.prirolix.switch_android.R
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import base.BaseDialog
import app.databinding.ModelBinding4

class BasicDialog : BaseDialog<ModelBinding4>(R.layout.dialog_basic) {
    val title = MutableLiveData<String>()
    val message = MutableLiveData("")
    val content = MutableLiveData<String>()
    val confirmText = MutableLiveData<String>()

    private var onConfirm: (() -> Unit)? = null

    private var cancelable: Boolean = false

    override fun ModelBinding4.onBind() {
        this.model = this@BasicDialog
        confirmText.value = context?.getString(R.string.confirm)
        isCancelable = cancelable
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

    companion object {
        fun newInstance(cancellable: Boolean): BasicDialog {
            val fragment = BasicDialog()
            val bundle = Bundle()
            bundle.putBoolean("data", cancellable)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setupProperties(bundle: Bundle?) {
        super.setupProperties(bundle)
        cancelable = bundle?.getBoolean("data") ?: false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
