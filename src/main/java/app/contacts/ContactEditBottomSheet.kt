/*
 * A bottom sheet dialog that inflates the contact edit layout and binds itself as the view model
 * of that layout's data binding.
 */
package app.contacts

import ai.prirolix.switch_android.R
import android.content.DialogInterface
import androidx.databinding.ViewDataBinding
import app.databinding.ViewModelBinding3
import com.redbible.baseview.BaseSheetDialog as SheetDialog
class ContactEditBottomSheet : SheetDialog<ViewDataBinding>(R.layout.fragment_bottom_contact_edit){
    
    /**
     * The cast assumes the layout's generated binding is ViewModelBinding3, and any other binding
     * type throws ClassCastException.
     */
    override fun onBind(binding: ViewDataBinding) {
        (binding as ViewModelBinding3).setViewModel(this)
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
    
}
