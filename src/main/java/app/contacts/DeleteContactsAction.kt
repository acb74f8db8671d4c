/*
 * Logs a delete analytics event, then asks the activity's view model to delete contacts, passing
 * DeleteContactErrorAction as the callback.
 */
package app.contacts

import ai.prirolix.switch_android.ui.home.tab2.Tab2SearchFunctionActivity
import app.analytics.Analytics

class DeleteContactsAction(private val activity: Tab2SearchFunctionActivity)
    : () -> Unit {
    override fun invoke() {
        Analytics.logEvent("Delete Contact", null)
        activity.viewModel.deleteContacts(DeleteContactErrorAction(activity))
    }
}
