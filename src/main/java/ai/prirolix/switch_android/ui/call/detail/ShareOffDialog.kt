package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.R
import app.databinding.ShareOffDialogBinding2
import com.redbible.baseview.BaseDialogFragment

/**
 * Asks before the share link is turned off; the answer goes to the callback and closes the dialog.
 */
class ShareOffDialog : BaseDialogFragment<ShareOffDialogBinding2>(R.layout.dialog_share_off) {

    private var onYesOrNo: ((Boolean) -> Unit)? = null

    override fun onBind(binding: ShareOffDialogBinding2) {
        binding.setDialog(this)
    }

    fun setOnYesOrNo(response: (Boolean) -> Unit): ShareOffDialog {
        onYesOrNo = response
        return this
    }

    fun onClickYesOrNo(yes: Boolean) {
        onYesOrNo?.invoke(yes)
        dismiss()
    }

    companion object {
        fun getInstance() = ShareOffDialog()
    }
}
