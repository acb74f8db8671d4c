/*
 * A bottom sheet offering two choices, later or upgrade. Each setter stores one callback and
 * returns the sheet so calls chain off getInstance; the layout calls back into onClickLater or
 * onClickPlanUpgrade through the binding.
 */
package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.R
import app.databinding.RemainedStorageBottomFragmentBinding
import com.redbible.baseview.BaseSheetDialog

/**
 * The sheet shown for a call whose recording is no longer stored: later, or upgrade the plan.
 */
class RemainedStorageBottomFragment : BaseSheetDialog<RemainedStorageBottomFragmentBinding>(R.layout.fragment_bottom_remained_storage) {

    private var onClickLater: (() -> Unit)? = null
    private var onClickPlanUpgrade: (() -> Unit)? = null

    override fun onBind(binding: RemainedStorageBottomFragmentBinding) {
        binding.setFragment(this)
    }

    fun setOnClickLater(action: () -> Unit): RemainedStorageBottomFragment {
        onClickLater = action
        return this
    }

    fun setOnClickPlanUpgrade(action: () -> Unit): RemainedStorageBottomFragment {
        onClickPlanUpgrade = action
        return this
    }

    /**
     * The stored callback runs first and the sheet then closes; with no callback set, it only
     * closes.
     */
    fun onClickLater() {
        onClickLater?.invoke()
        dismiss()
    }

    /**
     * The same rule as onClickLater: the callback runs, then the sheet is dismissed.
     */
    fun onClickPlanUpgrade() {
        onClickPlanUpgrade?.invoke()
        dismiss()
    }

    companion object {
        fun getInstance() = RemainedStorageBottomFragment()
    }
}
