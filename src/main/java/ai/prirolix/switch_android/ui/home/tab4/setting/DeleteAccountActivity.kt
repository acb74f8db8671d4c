package ai.prirolix.switch_android.ui.home.tab4.setting

import ai.prirolix.switch_android.R
import androidx.lifecycle.MutableLiveData
import app.data.AuthRepository
import app.databinding.DeleteAccountActivityBinding
import app.dialogs.DeleteAccountItemBinder
import app.model2.WithdrawalReason
import app.prefs.PrefKey
import app.prefs.UserPrefs
import com.redbible.baseview.BaseDataBindingActivity
import org.koin.android.ext.android.inject
import ui.adapter.BaseDataBindingRecyclerViewAdapter
import ui.adapter.setItems

/**
 * Account deletion: pick a reason, describe it, then withdraw. Users whose calls are forwarded get
 * a button to cancel the forwarding at their carrier first.
 */
class DeleteAccountActivity : BaseDataBindingActivity<DeleteAccountActivityBinding>(R.layout.activity_delete_account) {

    /**
     * Each reason holds its own text, so text typed for one reason is never shared with another.
     */
    data class DeleteReason(@JvmField val reason: WithdrawalReason, @JvmField val liveEditText: MutableLiveData<String> = MutableLiveData())

    private val prefs: UserPrefs by inject()
    @JvmField val userRepoLazy: Lazy<AuthRepository> = inject()

    val reasons = WithdrawalReason.values().map { DeleteReason(it) }
    @JvmField var selectedReason: DeleteReason? = null

    // Submit is enabled once the selected reason has text
    @JvmField val isSubmitEnabled = MutableLiveData(false)
    @JvmField val canDeleteAccount = MutableLiveData(prefs.getTyped(PrefKey.IS_FORWARDING, false))

    override fun onBind(binding: DeleteAccountActivityBinding) {
        binding.setActivity(this)
        binding.list.apply {
            val reasonAdapter = BaseDataBindingRecyclerViewAdapter<Any>()
            reasonAdapter.addViewBinding(BaseDataBindingRecyclerViewAdapter.LayoutBinder<DeleteReason>(R.layout.list_delete_reason, DeleteAccountItemBinder(this@DeleteAccountActivity, this)))
            adapter = reasonAdapter
            setItems(reasons)
        }
    }

    // click handler
    fun selectReason(item: DeleteReason) {
        // Both the previously selected row and the new one redraw.
        val index = reasons.indexOf(selectedReason)
        selectedReason = item
        val adapter = binding.list.adapter as BaseDataBindingRecyclerViewAdapter<*>
        adapter.notifyItemChanged(index)
        adapter.notifyItemChanged(reasons.indexOf(item))
    }
}
