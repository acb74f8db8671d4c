/*
 * Turns a coupon spinner selection into the discount and note shown by PaymentInfoDialog.
 */
package app.billing.dialog

import ai.prirolix.switch_android.R
import android.view.View
import android.widget.AdapterView
import app.model2.ChargeType

internal class PlanSpinnerListener(private val owner: PaymentInfoDialog):AdapterView.OnItemSelectedListener{

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
        // Both values are reset first so a previous coupon's discount never lingers, including
        // when position 0 clears the selection.
        owner.discountNote.postValue("")
        owner.discountAmount.postValue(0)
        if (position == PaymentInfoDialog.initialIndex) {
            owner.selectedOption = null
            return
        }
        owner.selectedOption = owner.discountOptions.get(position - 1)
        owner.selectedOption?.apply {
            // A fixed-value coupon gives its value. Any other coupon gives rate percent of the
            // plan price, using integer division and treating a missing price as 0, capped at
            // maxValue with a note. Example: rate 10 on price 55000 gives 5500. With maxValue 3000
            // that becomes 3000, and the note names 3000.
            if (type == ChargeType.value) {
                owner.discountAmount.postValue(value)
            } else {
                val price = owner.selectedPlan.value?.price ?: 0
                val discount = rate * price / 100
                if (discount <= maxValue) {
                    owner.discountAmount.postValue(discount)
                } else {
                    owner.discountAmount.postValue(maxValue)
                    owner.discountNote.postValue(owner.getString(R.string.ManagePlan_Subscription21_AOS, maxValue.toString()))
                }
            }
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
}
