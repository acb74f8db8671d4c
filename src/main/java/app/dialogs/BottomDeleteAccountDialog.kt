/*
 * A bottom sheet that binds itself to its layout. The layout reports the user's delete-account
 * answer through the nullable onConfirm callback; the sheet holds no other state.
 */
package app.dialogs

import ai.prirolix.switch_android.R
import com.redbible.baseview.BaseSheetDialog as SheetDialog
import app.databinding.StatusBinding

class BottomDeleteAccountDialog : SheetDialog<StatusBinding>(R.layout.fragment_bottom_delete_account) {

    @JvmField var onConfirm: ((Boolean) -> Unit)? = null

    override fun onBind(binding: StatusBinding) {
        binding.model = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
