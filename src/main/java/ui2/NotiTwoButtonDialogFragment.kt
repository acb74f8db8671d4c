/*
 * Dialog with an image link and confirm and cancel callbacks that binds itself as the layout's
 * item, so the layout reads these fields.
 */
package ui2

import ai.prirolix.switch_android.R
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.databinding.ItemBinding
import com.redbible.baseview.BaseDialogFragment as BaseDialog
class NotiTwoButtonDialogFragment : BaseDialog<ViewDataBinding>(R.layout.dialog_noti_two_button_image_link) {

    /**
     * Both callbacks stay null until assigned, and this class stores them without invoking them.
     */
    @JvmField
    var onConfirm: Function0<Unit>? = null
    @JvmField
    var onCancel: Function0<Unit>? = null

    /**
     * The address of the image the layout shows.
     */
    @JvmField
    val titleText = MutableLiveData<String?>()

    /**
     * It writes through value, so it must be called on the main thread.
     */
    fun setImageUrl(url: String?) {
        titleText.value = url
    }

    override fun onBind(binding: ViewDataBinding) {
        (binding as ItemBinding).item = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
