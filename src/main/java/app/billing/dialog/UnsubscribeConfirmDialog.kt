/*
 * Confirmation dialog state made of four LiveData texts and an onConfirmed callback; onBind makes
 * the dialog itself the model of its three-text layout binding. Callers fill the texts and the
 * callback before showing it, because nothing in this class posts values or calls onConfirmed.
 */
package app.billing.dialog

import ai.prirolix.switch_android.R
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.databinding.ThreeTextBinding
import com.redbible.baseview.BaseDialogFragment as BindingDialog
class UnsubscribeConfirmDialog : BindingDialog<ViewDataBinding>(R.layout.dialog_unsubscribe_confirm) {

    @JvmField var onConfirmed: (() -> Unit)? = null

    @JvmField val title = MutableLiveData<String>()
    @JvmField val message = MutableLiveData<String>()
    @JvmField val confirmText = MutableLiveData<String>()
    @JvmField val cancelText = MutableLiveData<String>()
    override fun onBind(binding: ViewDataBinding) {
        with(binding as ThreeTextBinding) {
            model = this@UnsubscribeConfirmDialog

        }
    }

}
