/*
 * Builds the texts for a payment dialog shown when moving from the subscribed plan to another one.
 * A caller first calls setUpgradeInfo, which posts a price line, a detail line and a quantity into
 * LiveData fields, and then shows the dialog. onBind gives the layout binding this dialog as its
 * view model, so the layout can read those fields. Because the values are posted, observers only
 * see them on a later main-thread pass.
 */
package app.billing.dialog

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.databinding.ViewModelBinding2
import com.redbible.baseview.BaseDialogFragment as BindingDialog
import app.model2.BillingCycle
import app.model3.LiveDataFactory
import app.model4.Plan as PlanDetail
import app.model4.MyPlan as SubscribedPlan
import app.textutil.DurationFormatter.formatNumberWithCommas

class PaymentInfoUpgradeDialog : BindingDialog<ViewDataBinding>(R.layout.dialog_payment_info_upgrade) {

    /**
     * Stays null until a caller assigns it, and nothing in this class invokes it.
     */
    @JvmField var onUpgradeConfirmed: (() -> Unit)? = null

    @JvmField val selectedPlan = MutableLiveData<PlanDetail>()
    /**
     * Starts at 0 and changes only when the new plan costs more than the purchased one.
     */
    @JvmField val quantity = MutableLiveData<Int>().apply { setValue(0) }
    @JvmField val priceText = LiveDataFactory.create("")
    @JvmField val detailText = LiveDataFactory.create("")

    fun setUpgradeInfo(purchased: SubscribedPlan, newPlan: PlanDetail) : PaymentInfoUpgradeDialog{
        // save current selected plan
        this.selectedPlan.postValue(newPlan)
        // set billing price by different billing cycle
        val billingCycle = newPlan.cycle
        // Yearly plans show the new price passed through formatNumberWithCommas; any other cycle
        // gets a fixed string with no price in it.
        priceText.postValue(
            if (billingCycle == BillingCycle.yearly) {
                MyApplication.instance().getString(
                    R.string.ManagePlan_PaymentReceipt2_AOS,
                    newPlan.price.formatNumberWithCommas()
                )
            } else {
                MyApplication.getString(R.string.ManagePlan_PaymentReceipt12)
            }
        )
        // set change & quantity by purchased bigger than new plan or not
        if (purchased.price < newPlan.price) {
            detailText.postValue(
                MyApplication.instance().getString(
                    R.string.ManagePlan_PaymentReceipt_18_AOS,
                    newPlan.name
                )
            )
            // Stores the purchased price negated, so a purchased price of 100 against a new price
            // of 300 posts -100; equal or higher purchased prices leave the quantity at 0.
            this.quantity.postValue(-1 * purchased.price)
        } else {
            detailText.postValue(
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
