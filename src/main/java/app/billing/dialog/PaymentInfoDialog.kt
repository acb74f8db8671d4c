/*
 * Dialog that shows a plan's payment details and lets the user pick a coupon from a spinner.
 * setPlan stores the plan and builds the receipt text, and its result can be chained into show.
 * onBind binds this dialog as the layout's item, installs PlanSpinnerListener and the coupon
 * adapter, and disables the spinner while coupons load from the API. The coupon list reaches
 * CallbackConsumer on the main thread. PlanSpinnerListener writes the chosen coupon and the
 * computed discount back into this dialog's LiveData fields.
 */
package app.billing.dialog

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.BaseDialogFragment as BindingDialog
import app.data.CallbackConsumer
import app.data.UserRepository
import app.databinding.SpinnerBinding
import app.model2.BillingCycle
import app.model3.LiveDataFactory
import app.model4.Coupon
import app.model4.Plan as PlanDetail
import app.rx.addTo
import app.textutil.DurationFormatter.formatNumberWithCommas
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject

class PaymentInfoDialog: BindingDialog<ViewDataBinding>(R.layout.dialog_payment_info) {

    private val billingModel: UserRepository by inject()
    @JvmField val selectedPlan = MutableLiveData<PlanDetail>()
    /**
     * Starts at 0, so no discount shows until a coupon is chosen.
     */
    @JvmField val discountAmount = MutableLiveData<Int>().apply { value = 0 }
    @JvmField val discountNote = LiveDataFactory.create("")
    @JvmField val receiptText = LiveDataFactory.create("")
    @JvmField var selectedOption: Coupon? = null
    @JvmField var onPlanSelected: ((String?) -> Unit)? = null
    /**
     * Backs the spinner positions after the first one: position n maps to index n - 1, because
     * position 0 (initialIndex) means no coupon.
     */
    var discountOptions: List<Coupon> = emptyList()
    var viewCache = mutableMapOf<Int, View?>()

    /**
     * Values are posted, so observers see them on a later main-thread pass. Yearly plans get a
     * receipt line that includes the price formatted by formatNumberWithCommas. Every other cycle
     * gets a fixed string.
     */
    fun setPlan(data: PlanDetail): PaymentInfoDialog {
        selectedPlan.postValue(data)
        receiptText.postValue(
                if (data.cycle == BillingCycle.yearly) {
                    MyApplication.getInstance().getString(R.string.ManagePlan_PaymentReceipt2_AOS,
                        data.price.formatNumberWithCommas())
                } else {
                    MyApplication.getStringResource(R.string.ManagePlan_PaymentReceipt12)
                }
        )
        return this
    }

    override fun onBind(binding: ViewDataBinding) {
        with(binding as SpinnerBinding) {
            setItem(this@PaymentInfoDialog)
            spinner.setOnItemSelectedListener(PlanSpinnerListener(this@PaymentInfoDialog))
            spinner.setAdapter(CouponSpinnerAdapter(requireContext()))
            spinner.setEnabled(false)
            // A null response body becomes an empty list, so the consumer receives a list rather
            // than null.
            billingModel.api.getCoupons().map { it.body() ?: emptyList() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackConsumer(this, this@PaymentInfoDialog))
                .addTo(this@PaymentInfoDialog)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    companion object {
        const val initialIndex = 0
    }
}
