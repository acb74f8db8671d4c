/*
 * Lets the user pick one reason for cancelling a subscription from a list holding every
 * WithdrawalReason value. When bound, it refreshes the user through AuthRepository and passes the
 * result to UnsubscribeReasonConsumer. It also sets a two-style title and fills the RecyclerView
 * with one ReasonItem per reason. selectReason records the choice and refreshes only the previous
 * and new rows, so each row's binder can redraw its selected state.
 */
package ai.prirolix.switch_android.ui.home.tab4.billing

import app.rx.addTo
import ai.prirolix.switch_android.R
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.BaseDataBindingActivity
import app.billing.dialog.UnsubscribeReasonBinder
import ui.adapter.setItems
import app.data.AuthRepository
import app.databinding.UnsubscribeReasonBinding3 as ActivityUnsubscribeReasonBinding
import app.billing.dialog.UnsubscribeReasonConsumer
import app.model4.UserRaw
import org.koin.android.ext.android.inject
import app.model2.WithdrawalReason
import ui.adapter.BaseDataBindingRecyclerViewAdapter
import app.model3.TextViewStyle
import app.ui.utils.UiUtils

class UnsubscribeReasonActivity : BaseDataBindingActivity<ActivityUnsubscribeReasonBinding>(R.layout.activity_unsubscribe_reason) {
    companion object {
        const val spacing = 0
    }

    /**
     * Each row pairs a reason with its own LiveData string, which starts with no value. Equality
     * compares both fields, so indexOf matches an item only if it holds that same LiveData
     * instance.
     */
    data class ReasonItem(@JvmField val reason: WithdrawalReason, @JvmField val liveEditText: MutableLiveData<String> = MutableLiveData())

    init {
        MutableLiveData<String>().setValue("")
    }

    // ui
    @JvmField val errorText = MutableLiveData<Boolean>().apply { setValue(false) }

    override fun onBind(binding: ActivityUnsubscribeReasonBinding) {
        binding as ActivityUnsubscribeReasonBinding
        binding.setActivity( this)

        // The refreshed user fills the final popup (plan name, end date); the subscription is
        // disposed when this activity is destroyed.
        repository.value.refreshToken()
                .subscribe(UnsubscribeReasonConsumer(this, 0)).addTo(this)

        UiUtils.setStyledText(binding.titleText,
            TextViewStyle(getString(R.string.ManagePlan_CancelSubscription_Reason1), bold = true, sizeId = R.dimen.text18sp),
            TextViewStyle(getString(R.string.withdrawal8), sizeId = R.dimen.text15sp)
        )
        binding.reasonList.apply {
            // 아이템 리스트
            val reasonAdapter = BaseDataBindingRecyclerViewAdapter<Any>()
            reasonAdapter.addViewBinding(BaseDataBindingRecyclerViewAdapter.LayoutBinder<ReasonItem>(R.layout.list_unsubscribe_reason, UnsubscribeReasonBinder(this@UnsubscribeReasonActivity, this)))
            adapter = reasonAdapter
            // The adapter gets the same reasons list that selectReason searches, so list indexes
            // equal adapter positions.
            setItems(reasons)
        }
    }


    @JvmField val repository: Lazy<AuthRepository> = inject()

    // field
    val reasons = WithdrawalReason.values().map { ReasonItem(it) }
    @JvmField var selectedReason: ReasonItem? = null
    @JvmField var unsubscribeUser: UserRaw? = null


    // click handler
    fun selectReason(item: ReasonItem) {
        // The old index is read before selectedReason is overwritten. Otherwise both notifications
        // would go to the new row. With no earlier selection, indexOf(null) gives -1.
        val index = reasons.indexOf(selectedReason)
        selectedReason = item
        val adapter = (binding as ActivityUnsubscribeReasonBinding).reasonList.adapter as BaseDataBindingRecyclerViewAdapter<*>
        adapter.notifyItemChanged(index)
        // Notifying two rows instead of the whole list redraws only the old and new selection.
        adapter.notifyItemChanged(reasons.indexOf(item))
    }
}
