/*
 * A data-bound dialog that passes itself to the layout as its state and exposes the text as
 * LiveData.
 */
package app.login.listeners

import ai.prirolix.switch_android.R
import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import app.databinding.StateBinding2
import com.redbible.baseview.BaseDialogFragment

/**
 * Tells the user where the password-reset mail went; onDismissListener runs when it closes.
 */
class ResetPasswordDialogFragment : BaseDialogFragment<StateBinding2>(R.layout.dialog_reset_password) {

    @JvmField
    val message = MutableLiveData<String?>()

    /**
     * Returns the same LiveData as message, so both names always show the same text.
     */
    val errorMessage get() = message

    var onDismissListener: (() -> Unit)? = null

    override fun onBind(binding: StateBinding2) {
        binding.setState(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The base dismissal runs first, then the listener; with no listener set, closing does
        // nothing more.
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }
}
