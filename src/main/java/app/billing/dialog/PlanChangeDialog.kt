package app.billing.dialog

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.databinding.GuidelineBinding
import app.model4.PlanDetail
import app.model4.SubscribedPlan
import app.sheet.BindingDialog
import app.textutil.formatDateTime

class PlanChangeDialog : BindingDialog(R.layout.plan_change_dialog_basic) {

    var onPlanConfirmed: (() -> Unit)? = null

    val isUpgrade = MutableLiveData<Boolean>()
    val title = MutableLiveData<String>()
    val confirmMessage = MutableLiveData<String>()
    val detailMessage = MutableLiveData<String>()

    val planName = MutableLiveData<String>()
    val renewalDate = MutableLiveData<String>()

    val planNameSecond = MutableLiveData<String>()
    val nextRenewalDate = MutableLiveData<String>()

    /**
     * Builds every text from the current and target plan and returns this dialog for chaining.
     */
    fun setPlanChange(current: SubscribedPlan, subPlan: PlanDetail) : PlanChangeDialog{
        val context = MyApplication.instance()
        // A strictly higher target price takes the first branch; an equal price takes the else
        // branch.
        if (current.price < subPlan.price) {
            isUpgrade.k(false)
            title.k(
                context
                    .getString(R.string.ManagePlan_PaymentChange13)
            )
            confirmMessage.k(
                context
                    .getString(R.string.ManagePlan_PaymentChange9, subPlan.name)
            )
            detailMessage.k(
                context
                    .getString(R.string.ManagePlan_PaymentChange11, subPlan.name)
            )
        } else {
            isUpgrade.k(true)
            title.k(
                context
                    .getString(R.string.ManagePlan_PaymentChange1)
            )
            confirmMessage.k(context.getString(R.string.ManagePlan_PaymentChange12, subPlan.name))
            detailMessage.k(
                context
                    .getString(
                        R.string.ManagePlan_PaymentChange10,
                        current.name,
                        subPlan.name
                    )
            )
        }


        planName.k(current.name)
        // Both renewal lines use current.endAt, so the current and next renewal text show the same
        // date.
        renewalDate.k(context.getString(
            R.string.ManagePlan_PaymentChange7_aos,
            current.endAt?.formatDateTime()
        ))

        planNameSecond.k(subPlan.name)
        nextRenewalDate.k(context.getString(
            R.string.ManagePlan_PaymentChange8_aos,
            current.endAt?.formatDateTime()
        ))
        return this
    }

    override fun onBind(binding: ViewDataBinding) {
        with(binding as GuidelineBinding) {
            this.model = this@PlanChangeDialog
        }
        // Back presses and outside taps cannot dismiss this dialog, so it must be closed from its
        // own content or code.
        setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }
}
