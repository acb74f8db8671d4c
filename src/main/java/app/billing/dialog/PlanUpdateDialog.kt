/*
 * Confirmation dialog for a plan change. The caller fills fromLabel, toLabel and onConfirm before
 * show, and the layout binds to this dialog as its model.
 */
package app.billing.dialog

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.BaseDialogFragment as BindingDialog
import app.databinding.ModelBinding3

internal class PlanUpdateDialog : BindingDialog<ViewDataBinding>(R.layout.dialog_plan_update){

    @JvmField val fromLabel = MutableLiveData<String>()
    @JvmField val toLabel = MutableLiveData<String>()
    @JvmField var onConfirm : (() -> Unit)? = null
    var viewCache = mutableMapOf<Int, View?>()

    override fun onBind(binding: ViewDataBinding) {
        (binding as ModelBinding3).setModel(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Any key containing "annual", such as "premium_annual", maps to the yearly plan string. Every
     * other key maps to the monthly string.
     */
    fun getPeriodLabel(key: String): String {
        var id = R.string.monthPaymentPlan
        if (key.contains("annual")) {
            id = R.string.yearPaymentPlan
        }
        return MyApplication.getStringResource(id)
    }
}
