/*
 * Handles a tap on the call-forwarding banner: logs an analytics event, then opens the inbound
 * call settings screen when inbound is enabled, or the inbound request flow otherwise.
 */
package recent

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.ui.home.tab1.RecentFragment
import ai.prirolix.switch_android.ui.home.tab4.inbound.InboundCallSettingJpActivity
import app.analytics.Analytics

class CallForwardingBannerAction(private val fragment: RecentFragment) : () -> Unit {
	override fun invoke() {
		Analytics.track("Recent Tapped banner call-forwarding", null)
		if (fragment.tab1ViewModel.isInboundEnabled()) {
			ActivityNavigator(fragment.context, null)
					.MyIntent(InboundCallSettingJpActivity::class.java).start()
		} else {
			ActivityNavigator(fragment.context, null)
					.toInboundRequest()
					.start()
		}
	}
}
