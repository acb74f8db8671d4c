/*
 * Logs two analytics events, then opens the subscription dialog with the server environment's
 * callbot number, or an empty value when unset.
 */
package recent

import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import app.analytics.Analytics
import ui.PlanDialogs

class CallbotClickAction(private val fragment: RecentFragment) : () -> Unit {
	override fun invoke() {
		Analytics.track("Recent Tapped banner callbot", null)
		Analytics.track("Callbot Button", null)

		PlanDialogs.showSubscriptionDialog(fragment.tab1ViewModel.preferences.serverEnvironment?.callbotNumber ?: "", fragment = fragment)
	}
}
