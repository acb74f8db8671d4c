/*
 * Prepares the texts for a confirmation dialog about changing from the subscribed plan to another
 * one. setPlanChange picks the title, confirmation and detail strings by comparing the two prices.
 * It then posts both plan names with date lines built from the current plan's endAt, and returns
 * the dialog so the call can be chained before showing it. onBind attaches the dialog as the
 * layout's model and makes it non-cancelable.
 */
package app.billing.dialog

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.databinding.GuidelineBinding
import app.model4.Plan as PlanDetail
import app.model4.MyPlan as SubscribedPlan
import com.redbible.baseview.BaseDialogFragment as BindingDialog
import app.textutil.formatDateTime

class PlanChangeDialog : BindingDialog<ViewDataBinding>(R.layout.plan_change_dialog_basic) {

    @JvmField var onPlanConfirmed: (() -> Unit)? = null

    @JvmField val isUpgrade = MutableLiveData<Boolean>()
    @JvmField val title = MutableLiveData<String>()
    @JvmField val confirmMessage = MutableLiveData<String>()
    @JvmField val detailMessage = MutableLiveData<String>()

    @JvmField val planName = MutableLiveData<String>()
    @JvmField val renewalDate = MutableLiveData<String>()

    @JvmField val planNameSecond = MutableLiveData<String>()
    @JvmField val nextRenewalDate = MutableLiveData<String>()

    fun setPlanChange(current: SubscribedPlan, subPlan: PlanDetail) : PlanChangeDialog{
        val context = MyApplication.instance()
        // A strictly higher new price takes this branch and posts isUpgrade false; equal or lower
        // prices take the else branch with isUpgrade true. A change from 100 to 300 lands here,
        // while 300 to 100 or 100 to 100 does not.
        if (current.price < subPlan.price) {
            isUpgrade.postValue(false)
            title.postValue(
                context
                    .getString(R.string.ManagePlan_PaymentChange13)
            )
            confirmMessage.postValue(
                context
                    .getString(R.string.ManagePlan_PaymentChange9, subPlan.name)
            )
            detailMessage.postValue(
                context
                    .getString(R.string.ManagePlan_PaymentChange11, subPlan.name)
            )
        } else {
            isUpgrade.postValue(true)
            title.postValue(
                context
                    .getString(R.string.ManagePlan_PaymentChange1)
            )
            confirmMessage.postValue(context.getString(R.string.ManagePlan_PaymentChange12, subPlan.name))
            detailMessage.postValue(
                context
                    .getString(
                        R.string.ManagePlan_PaymentChange10,
                        current.name,
                        subPlan.name
                    )
            )
        }


        planName.postValue(current.name)
        // If endAt is null, the safe call passes null as the format argument to getString.
        renewalDate.postValue(context.getString(
            R.string.ManagePlan_PaymentChange7_aos,
            current.endAt?.formatDateTime()
        ))

        planNameSecond.postValue(subPlan.name)
        nextRenewalDate.postValue(context.getString(
            R.string.ManagePlan_PaymentChange8_aos,
            current.endAt?.formatDateTime()
        ))
        return this
    }

    override fun onBind(binding: ViewDataBinding) {
        with(binding as GuidelineBinding) {
            this.model = this@PlanChangeDialog
        }
        // Back presses and touches outside the window no longer dismiss the dialog. dialog is null
        // before the fragment creates one, and then only setCancelable applies.
        setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }
}
