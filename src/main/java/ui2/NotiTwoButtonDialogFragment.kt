package ui2

import ai.prirolix.switch_android.R
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.r_2
import app.databinding.ItemBinding
import dialogs.BaseDialog

class NotiTwoButtonDialogFragment : BaseDialog(R.layout.dialog_noti_two_button_image_link) {

    /**
     * Both callbacks stay null until a caller sets them.
     */
    var onConfirm: Function0<Unit>? = null
    var onCancel: Function0<Unit>? = null

    val titleText = r_2<String?>()

    /**
     * The cast throws unless the layout's binding is ItemBinding.
     */
    override fun onBind(binding: ViewDataBinding) {
        (binding as ItemBinding).item = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
