package recent

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import ai.prirolix.switch_android.ui.home.tab4.inbound.InboundCallSettingJpActivity
import analytics.Analytics
import app.databinding.openActivity

class CallForwardingBannerAction(private val fragment: RecentFragment) : () -> Unit {
	override fun invoke() {
		Analytics.track("Recent Tapped banner call-forwarding", null)
		// Accounts with inbound calls enabled go straight to the settings screen; the rest enter
		// the inbound request flow.
		if (fragment.tab1ViewModel.account.isInboundEnabled()) {
			ActivityNavigator(fragment.context, null)
					.openActivity(InboundCallSettingJpActivity::class.java)
		} else {
			ActivityNavigator(fragment.context, null)
					.toInboundRequest()
					.start()
		}
	}
}
