/*
 * Bottom-sheet dialog that inflates the delete-confirm layout and hands itself to the binding as
 * its item, so the layout reads the title and message fields.
 */
package ui2

import ai.prirolix.switch_android.R
import android.content.DialogInterface
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.databinding.ItemBinding5
import com.redbible.baseview.BaseSheetDialog as SheetDialog
class BottomDeleteConfirmFragment : SheetDialog<ViewDataBinding>(R.layout.fragment_bottom_delete_confirm) {

    @JvmField
    val title = MutableLiveData<String?>()
    @JvmField
    val message = MutableLiveData<String?>()

    /**
     * The cast throws ClassCastException if the inflated layout's binding is not ItemBinding5.
     */
    override fun onBind(binding: ViewDataBinding) {
        (binding as ItemBinding5).item = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
