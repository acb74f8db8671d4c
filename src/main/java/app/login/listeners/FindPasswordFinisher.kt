package app.login.listeners

import ai.prirolix.switch_android.ui.login.FindPasswordActivity

/**
 * Closes the find-password screen once the reset dialog is dismissed.
 */
class FindPasswordFinisher(private val activity: FindPasswordActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
