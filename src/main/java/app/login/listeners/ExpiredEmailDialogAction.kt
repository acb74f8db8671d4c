package app.login.listeners

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.login.VerificationEmailActivity
import app.events.ConfirmCancelDialog

/**
 * The verification mail has expired: offers to send it again.
 */
class ExpiredEmailDialogAction(private val activity: VerificationEmailActivity) : () -> Unit {
    /**
     * Each call builds a new confirm and cancel dialog; only confirming resends the verification
     * mail.
     */
    override fun invoke() {
        // Shown through the activity's support fragment manager, so it is tied to that activity's
        // lifecycle.
        ConfirmCancelDialog()
            .setTitle(activity.getString(R.string.authEmailExpired))
            .setContent(activity.getString(R.string.authEmailExpiredContent))
            .setOnConfirm { activity.resendVerificationEmail() }
            .show(activity.supportFragmentManager)
    }
}
