package app.billing.dialog

import ai.prirolix.switch_android.R
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.databinding.ThreeTextBinding
import app.sheet.BindingDialog

class UnsubscribeConfirmDialog : BindingDialog(R.layout.dialog_unsubscribe_confirm) {

    var onConfirmed: (() -> Unit)? = null

    val title = MutableLiveData<String>()
    val message = MutableLiveData<String>()
    val confirmText = MutableLiveData<String>()
    val cancelText = MutableLiveData<String>()
    override fun onBind(binding: ViewDataBinding) {
        // Throws ClassCastException if the layout does not generate ThreeTextBinding; the layout
        // reads its four text fields from this dialog.
        with(binding as ThreeTextBinding) {
            item = this@UnsubscribeConfirmDialog

        }
    }

}
