/*
 * Holds the quantity and total text for a product item dialog and binds itself as the item of its
 * list-item binding. adjustQuantity steps the quantity by one and rebuilds the total text from the
 * product's outboundMin. plans must hold a value before adjustQuantity is called.
 */
package app.billing.dialog

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.databinding.ListItemBinding2
import app.model4.ProductItem
import com.redbible.baseview.BaseDialogFragment as BindingDialog
class PaymentProductItemDialog : BindingDialog<ViewDataBinding>(R.layout.dialog_payment_product_item_info) {

    @JvmField var onQuantityChanged: ((quantity: Int) -> Unit)? = null

    @JvmField val plans = MutableLiveData<ProductItem>()
    @JvmField val selectedPlanName = MutableLiveData<String>()
    @JvmField val quantity = MutableLiveData<Int>().apply { setValue(1) }
    @JvmField val totalText = MutableLiveData<String>()
    // The same LiveData under the names the plan list's binding fills
    @JvmField val productItem = plans
    @JvmField val title = selectedPlanName
    @JvmField val message = totalText

    fun adjustQuantity(add: Boolean) {
        // Reads the value already applied, so a value still pending from an earlier postValue is
        // not counted yet.
        val newQuantity = quantity.value!! + if (add) 1 else -1
        val testMaxPlan = 99
        val maxQuantity = testMaxPlan

        // The allowed range is 0..99. From 99, adding gives 100 and nothing is posted. From 2 with
        // outboundMin 30, adding posts 3 and a total of "90" followed by the R.string.min text.
        if (newQuantity in 0..maxQuantity) {
            quantity.postValue(newQuantity)

            val minCount: Int = plans.value!!.outboundMin
            totalText.postValue("${minCount * newQuantity}${MyApplication.instance.getString(R.string.min)}")
        }
    }

    override fun onBind(binding: ViewDataBinding) {
        with(binding as ListItemBinding2) {
            item = this@PaymentProductItemDialog
        }
    }

}
