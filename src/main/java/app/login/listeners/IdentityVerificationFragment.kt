package app.login.listeners

import ai.prirolix.switch_android.R
import app.databinding.DetailFragmentBinding
import com.redbible.baseview.BaseSheetDialog

/**
 * Asks the user to verify their phone number before calling; its button (AuthPopUpBinding) sets
 * confirmed, runs onCancel and closes the sheet.
 */
class IdentityVerificationFragment : BaseSheetDialog<DetailFragmentBinding>(R.layout.fragment_bottom_identity_verification) {

    @JvmField
    var confirmed = false

    // Runs when the user confirms: starts the number registration (PlanDialogs)
    @JvmField
    var onCancel: (() -> Unit)? = null

    override fun onBind(binding: DetailFragmentBinding) {
        binding.setDetailFragment(this)
    }
}
