package ui

import ai.prirolix.switch_android.ActivityNavigator
import app.events.ConfirmCancelDialog

/**
 * "Renew plan" in the renew-subscription dialog: opens the in-app billing screen.
 */
class CallControl(private val dialog: ConfirmCancelDialog) : () -> Unit {
    override fun invoke() {
        ActivityNavigator(dialog.activity, null).toInAppBilling("").start()
    }
}
