package app.login.listeners

import ai.prirolix.switch_android.R
import app.databinding.DialogBinding2
import com.redbible.baseview.BaseSheetDialog as SheetDialog

/**
 * Help sheet for a verification mail that does not arrive. The first button runs onCancel (set by
 * the caller) and closes the sheet; the second only closes it.
 */
class CantSeeAuthMailFragment : SheetDialog<DialogBinding2>(R.layout.fragment_cant_see_authentication_mail) {

    @JvmField var onCancel: (() -> Unit)? = null

    override fun onBind(binding: DialogBinding2) {
        binding.model = this
    }
}
