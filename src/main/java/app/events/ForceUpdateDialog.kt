/*
 * Dialog that binds itself as the layout model; onBind turns cancelling off, so it cannot be
 * dismissed by cancelling.
 */
package app.events

import ai.prirolix.switch_android.R
import com.redbible.baseview.BaseDialogFragment as BaseDialog
import app.databinding.ModelBinding2

class ForceUpdateDialog :BaseDialog<ModelBinding2>(R.layout.dialog_force_update){
    override fun onBind(binding: ModelBinding2): Unit = with(binding) onBind@{
        this.model = this@ForceUpdateDialog
        this@ForceUpdateDialog.isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
