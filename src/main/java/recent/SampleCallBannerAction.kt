/*
 * Logs the sample-call banner tap, then opens the call detail screen with the fixed "PUBLIC"
 * argument and flag set.
 */
package recent

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import app.analytics.Analytics

class SampleCallBannerAction(private val fragment: RecentFragment) : () -> Unit {
	override fun invoke() {
		Analytics.track("Recent Tapped banner sample call", null)
		ActivityNavigator(fragment.context, null)
				.toCallDetail("PUBLIC", true)
				.start()
	}
}
