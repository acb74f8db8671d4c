/*
 * A bottom sheet that binds itself to its layout so the layout can report the logout answer
 * through the nullable onResult callback.
 */
package app.dialogs

import ai.prirolix.switch_android.R
import com.redbible.baseview.BaseSheetDialog as SheetDialog
import app.databinding.ModelBinding

class BottomLogoutDialog : SheetDialog<ModelBinding>(R.layout.fragment_bottom_logout) {

    @JvmField var onResult: ((Boolean) -> Unit)? = null

    override fun onBind(binding: ModelBinding) {
        // Exposes this sheet, including onResult, to the layout.
        binding.item = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
