/*
 * Starts the in-app billing screen from the call detail activity and passes the received string to
 * the navigator.
 */
package app.callactions

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.ui.call.detail.CallDetailActivity

class NavigateHandler(
        private val activity: CallDetailActivity
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        ActivityNavigator(activity, null).toInAppBilling(input).start()
    }
}
