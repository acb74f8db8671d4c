/*
 * A bottom sheet with a single upgrade action whose wording depends on one bound flag. Callers
 * chain the setters off getInstance, since each returns the same sheet, and then show it; the
 * layout calls back into onClickPlanUpgrade through the binding.
 */
package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.R
import androidx.lifecycle.MutableLiveData
import app.databinding.NoRemainedOutboundBinding
import com.redbible.baseview.BaseSheetDialog

/**
 * The paywall sheet shown when no outbound minutes remain, or when a free plan tries to download.
 */
class NoRemainedOutboundBottomFragment : BaseSheetDialog<NoRemainedOutboundBinding>(R.layout.fragment_bottom_no_remained_outbound) {

    /**
     * Defaults to false until setIsFreePlanDownload changes it; the layout reads it through the
     * binding set in onBind.
     */
    val liveIsFreePlanDownload = MutableLiveData<Boolean>().apply { value = false }

    private var onClickPlanUpgrade: (() -> Unit)? = null

    override fun onBind(binding: NoRemainedOutboundBinding) {
        binding.setFragment(this)
    }

    fun setIsFreePlanDownload(isFreePlanDownload: Boolean): NoRemainedOutboundBottomFragment {
        liveIsFreePlanDownload.value = isFreePlanDownload
        return this
    }

    fun setOnClickPlanUpgrade(action: () -> Unit): NoRemainedOutboundBottomFragment {
        onClickPlanUpgrade = action
        return this
    }

    /**
     * The callback runs before dismiss; if none was set, the tap only closes the sheet.
     */
    fun onClickPlanUpgrade() {
        onClickPlanUpgrade?.invoke()
        dismiss()
    }

    companion object {
        fun getInstance() = NoRemainedOutboundBottomFragment()

        /**
         * Java sees this getter as newInstance(); every read builds a new sheet through
         * getInstance.
         */
        val instance: NoRemainedOutboundBottomFragment @JvmName("newInstance") get() = getInstance()
    }
}
