package app.callbacks

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.ui.MainActivity

/**
 * Renew dialog confirm: the subscription screen, with no number to buy.
 */
class RenewAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        ActivityNavigator(activity, null).toInAppBilling("").start()
    }
}
