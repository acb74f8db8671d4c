/*
 * Logs the tutorial banner tap, then opens the tutorial screen with its flag set to true.
 */
package recent

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import app.analytics.Analytics

class TutorialBannerAction(private val fragment: RecentFragment) : () -> Unit {
	override fun invoke() {
		Analytics.track("Recent Tapped banner tutorial", null)
		ActivityNavigator(fragment.context, null)
				.toTutorial(true)
				.start()
	}
}
