/*
 * A dialog that cannot be cancelled and binds itself to its layout. The layout reads the message
 * LiveData and can call onConfirm with a Boolean.
 */
package app.dialogs

import ai.prirolix.switch_android.R
import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.BaseDialogFragment as BaseDialog
import app.databinding.ItemBinding4

class AlarmOffDialog : BaseDialog<ItemBinding4>(R.layout.dialog_alarm_off) {

    @JvmField val message = MutableLiveData<String>()

    @JvmField var onConfirm: ((Boolean) -> Unit)? = null

    override fun onBind(binding: ItemBinding4) {
        binding.item = this
        // The back button and taps outside the dialog cannot close it.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
