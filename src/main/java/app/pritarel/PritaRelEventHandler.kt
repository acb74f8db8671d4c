/*
 * Turns view model events into actions on the request activity: opening a URL, opening the dialer
 * with a number, finishing with a success result, or showing the Intercom messenger.
 */
package app.pritarel

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.ui.home.tab4.inbound.PritaRelRequestActivity
import ai.prirolix.switch_android.ui.home.tab4.inbound.PritaRelViewModel.Event
import android.app.Activity
import io.intercom.android.sdk.Intercom

class PritaRelEventHandler(val activity: PritaRelRequestActivity) :
    (ai.prirolix.switch_android.ui.home.tab4.inbound.PritaRelViewModel.Event, String) -> Unit {
    /**
     * data carries the URL for WebView and the number for Dial. Complete and CustomService ignore
     * it.
     */
    override fun invoke(type: Event, data: String) {
        when (type) {
            // Each navigation event builds its own ActivityNavigator and starts it at once.
            Event.WebView -> ActivityNavigator(activity, null).viewUrl(data).start()
            Event.Dial -> ActivityNavigator(activity, null).toDialer(data).start()
            Event.Complete -> {
                with(activity) {
                    // The result is set before finish so the calling screen receives RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            Event.CustomService -> Intercom.client().displayMessenger()
        }
    }

}
