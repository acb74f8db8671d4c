package app.login.listeners

import ai.prirolix.switch_android.R
import app.databinding.RecordBinding
import com.redbible.baseview.BaseSheetDialog as SheetDialog

/**
 * Call-forwarding setting guide sheet; both of its buttons close it.
 */
class CallForwardingSettingFragment : SheetDialog<RecordBinding>(R.layout.fragment_call_forwarding_setting) {

    override fun onBind(binding: RecordBinding) {
        binding.record = this
    }
}
