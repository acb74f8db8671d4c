/*
 * Logs a referral banner tap, then opens the referral screen when the view model allows it, or
 * else shows a confirm dialog if the fragment has an activity.
 */
package recent

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import app.analytics.Analytics
import ui.PlanDialogs

class InviteReferralBannerAction(private val fragment: RecentFragment) : () -> Unit {
	override fun invoke() {
		Analytics.track("Recent Tapped banner Invite Referral", null)
		if (fragment.tab1ViewModel.canOpenReferral()) {
			ActivityNavigator(fragment.activity, null)
					.toReferral()
					.start()
		} else {
			fragment.activity?.let { act ->
				PlanDialogs.showConfirmDialog(act.supportFragmentManager, false, true)
			}
		}
	}
}
