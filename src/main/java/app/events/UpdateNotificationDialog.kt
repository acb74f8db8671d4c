/*
 * Notification dialog bound to dialog_noti_update. onBind hands the fragment itself to the binding
 * as item, so the layout can reach prefs and dismissCallback, and it makes the dialog
 * non-cancelable.
 */
package app.events

import ai.prirolix.switch_android.R
import androidx.databinding.ViewDataBinding
import app.databinding.ItemBinding2
import app.prefs.UserPrefs
import com.redbible.baseview.BaseDialogFragment as BaseBindingDialog
import org.koin.android.ext.android.inject

/**
 * 알림팝업
 *
 */
class UpdateNotificationDialog : BaseBindingDialog<ItemBinding2>(R.layout.dialog_noti_update) {
    /**
     * Koin resolves UserPrefs only on first access.
     */
    @JvmField val prefs: Lazy<UserPrefs> = inject()

    @JvmField
    var dismissCallback: (()->Unit)? = null

    override fun onBind(binding: ItemBinding2) {
        (binding as ItemBinding2).item = this
        isCancelable = false // 화면밖 터치로 닫히지 않도록 한다
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
