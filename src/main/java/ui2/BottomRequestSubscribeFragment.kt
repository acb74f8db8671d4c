/*
 * Bottom-sheet dialog for the subscribe prompt that binds itself as the layout's view model and
 * logs an event during setup. It records a cancel event whenever it is dismissed while subscribed
 * is still false.
 */
package ui2

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import app.analytics.Analytics
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.databinding.ViewModelBinding4
import app.events.AnalyticsTracker
import com.redbible.baseview.BaseSheetDialog as SheetDialog
class BottomRequestSubscribeFragment : SheetDialog<ViewDataBinding>(R.layout.fragment_bottom_request_subscribe) {

    /**
     * Set this to true before dismiss() runs, or the dismissal is tracked as a cancel.
     */
    var subscribed = false

    override fun dismiss() {

        if (!subscribed) {

            Analytics.track("Subscribe Pop Up Cancel Button", null)
        }

        super.dismiss()
    }
    override fun onBind(binding: ViewDataBinding) {
        (binding as ViewModelBinding4).viewModel = this
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupProperties(bundle: Bundle?) {
        super.setupProperties(bundle)
        AnalyticsTracker.trackEvent(MyApplication.instance, "RecentActivity")
    }
}
