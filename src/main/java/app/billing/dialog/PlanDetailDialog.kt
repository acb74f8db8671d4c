/*
 * Dialog that exposes a title and a message as LiveData and binds itself as the view model of its
 * panel layout. Callers must set both fields, since nothing here fills them.
 */
package app.billing.dialog

import ai.prirolix.switch_android.R
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.databinding.PanelBinding
import com.redbible.baseview.BaseDialogFragment as BindingDialog
class PlanDetailDialog : BindingDialog<ViewDataBinding>(R.layout.plan_detail_dialog_basic) {
    @JvmField
    val title = MutableLiveData<String>()
    @JvmField
    val message = MutableLiveData<String>()

    override fun onBind(binding: ViewDataBinding) {
        with(binding as PanelBinding) {
            viewModel = this@PlanDetailDialog
        }
    }

}
