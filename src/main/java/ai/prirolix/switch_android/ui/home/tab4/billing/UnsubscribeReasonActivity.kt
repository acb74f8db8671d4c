package ai.prirolix.switch_android.ui.home.tab4.billing

import ai.prirolix.switch_android.R
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.r_2
import baseview.BaseDataBindingActivity
import app.billing.dialog.UnsubscribeReasonBinder
import bindingadapter.ListBindingAdapter
import app.data.AuthRepository
import databinding.ActivityUnsubscribeReasonBinding
import model.PlanInfo
import org.koin.android.ext.android.inject
import app.model2.WithdrawalReason
import recycler.BaseDataBindingRecyclerViewAdapter
import app.model3.TextViewStyle
import app.ui.utils.UiUtils

class UnsubscribeReasonActivity : BaseDataBindingActivity(R.layout.activity_unsubscribe_reason) {
    companion object {
        const val spacing = 0
    }

    /**
     * Each reason holds its own text holder, so text typed for one reason is never shared with
     * another.
     */
    data class DeleteReason(val reason: WithdrawalReason, val liveEditText: r_2<String> = r_2())

    init {
        r_2<String>().j("")
    }

    // ui
    val errorText = r_2<Boolean>().apply { j(false) }

    override fun onBind(
        binding: ViewDataBinding
    ) {
        binding as ActivityUnsubscribeReasonBinding
        binding.setActivity( this)

        // The refresh result is ignored; the subscription is disposed when this activity is
        // destroyed.
        ListBindingAdapter.disposeOnDestroy(
            billingService.refreshToken()
                .subscribe {
                },
            this
        )

        // The first part is bold at 18sp and the second is plain at 15sp.
        UiUtils.setStyledText(binding.tvSubTitle,
            TextViewStyle(getString(R.string.ManagePlan_CancelSubscription_Reason1), bold = true, sizeDimenRes = R.dimen.text18sp),
            TextViewStyle(getString(R.string.withdrawal8), sizeDimenRes = R.dimen.text15sp)
        )
        binding.reasonList.apply {
            // 아이템 리스트
            val reasonAdapter = BaseDataBindingRecyclerViewAdapter<Any>()
            reasonAdapter.addViewBinding(BaseDataBindingRecyclerViewAdapter.LayoutBinder<DeleteReason>(R.layout.list_unsubscribe_reason, UnsubscribeReasonBinder(this@UnsubscribeReasonActivity, this)))
            adapter = reasonAdapter
            ListBindingAdapter.setItems(this, reasons)
        }
    }


    val billingService by inject<AuthRepository>()

    // field
    val reasons = WithdrawalReason.values().map { DeleteReason(it) }
    var selectedReason: DeleteReason? = null
        set(value) {
            // The old row's index is read before the field changes, so both the previously
            // selected row and the new one redraw.
            val index = reasons.indexOf(field)
            field = value
            val adapter = (binding as ActivityUnsubscribeReasonBinding).reasonList.adapter as BaseDataBindingRecyclerViewAdapter<*>
            adapter.notifyItemChanged(index)
            adapter.notifyItemChanged(reasons.indexOf(value))
        }
    var planInfo: PlanInfo? = null


    // click handler
    fun selectReason(item: DeleteReason) {
        selectedReason = item
    }
}
