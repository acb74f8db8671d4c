/*
 * Shows a cancel dialog that binds itself into its layout as the item variable, so the layout can
 * reach resultListener, which takes a Boolean receiver.
 */
package app.pritarel

import ai.prirolix.switch_android.R
import androidx.databinding.ViewDataBinding
import com.redbible.baseview.BaseDialogFragment as BaseDialog
import app.databinding.SingleVariableBinding

class PritaRelCancelDialog : BaseDialog<ViewDataBinding>(R.layout.dialog_number_inbound_cancel) {
    @JvmField
    var resultListener: (Boolean.() -> Unit)? = null

    override fun onBind(binding: ViewDataBinding) {
        with(binding as SingleVariableBinding) {
            item = this@PritaRelCancelDialog
        }
    }
}
