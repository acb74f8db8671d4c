package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.R
import app.databinding.UsageTipBinding
import com.redbible.baseview.BaseDialogFragment

/**
 * A one-time tip on using the app; OK runs the callback and closes it.
 */
class SwitchUsageTipFragment : BaseDialogFragment<UsageTipBinding>(R.layout.fragment_switch_usage_tip) {

    private var onOk: (() -> Unit)? = null

    override fun onBind(binding: UsageTipBinding) {
        binding.setViewModel(this)
    }

    fun setOnOk(action: () -> Unit): SwitchUsageTipFragment {
        onOk = action
        return this
    }

    fun onClickOk() {
        onOk?.invoke()
        dismiss()
    }

    companion object {
        fun getInstance() = SwitchUsageTipFragment()
    }
}
