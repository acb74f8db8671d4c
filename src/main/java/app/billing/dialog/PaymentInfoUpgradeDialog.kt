package app.billing.dialog

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.databinding.ViewModelBinding2
import app.sheet.BindingDialog
import app.model2.BillingCycle
import app.model3.LiveDataFactory
import app.model4.PlanDetail
import app.model4.SubscribedPlan
import app.textutil.DurationFormatter

class PaymentInfoUpgradeDialog : BindingDialog(R.layout.dialog_payment_info_upgrade) {

    var onUpgradeConfirmed: (() -> Unit)? = null

    val selectedPlan = MutableLiveData<PlanDetail>()
    val quantity = MutableLiveData<Int>().apply { j(0) }
    val priceText = LiveDataFactory<String>("")
    val detailText = LiveDataFactory<String>("")

    /**
     * Fills the price and detail text from the current and new plan, then returns this dialog so
     * calls can be chained before it is shown.
     */
    fun setUpgradeInfo(purchased: SubscribedPlan, newPlan: PlanDetail) : PaymentInfoUpgradeDialog{
        // save current selected plan
        this.selectedPlan.k(newPlan)
        // set billing price by different billing cycle
        val billingCycle = newPlan.cycle
        // Only a yearly cycle shows a formatted price, e.g. 12000 becomes "12,000"; every other
        // cycle uses one fixed string.
        priceText.k(
            if (billingCycle == BillingCycle.yearly) {
                MyApplication.instance().getString(
                    R.string.ManagePlan_PaymentReceipt2_AOS,
                    DurationFormatter.formatNumberWithCommas(newPlan.price)
                )
            } else {
                MyApplication.getString(R.string.ManagePlan_PaymentReceipt12)
            }
        )
        // set change & quantity by purchased bigger than new plan or not
        if (purchased.price < newPlan.price) {
            detailText.k(
                MyApplication.instance().getString(
                    R.string.ManagePlan_PaymentReceipt_18_AOS,
                    newPlan.name
                )
            )
            // Negated current price, e.g. a purchased price of 5000 gives -5000.
            this.quantity.k(-1 * purchased.price)
        } else {
            detailText.k(
                MyApplication.instance().getString(
                    R.string.ManagePlan_PaymentReceipt_19_AOS,
                    purchased.name,
                    newPlan.name )
            )
        }

        return this
    }

    override fun onBind(binding: ViewDataBinding) {
        with(binding as ViewModelBinding2) {
            viewModel = this@PaymentInfoUpgradeDialog
        }
    }

}
