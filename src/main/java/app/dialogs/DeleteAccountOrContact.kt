/*
 * Acts on the answer from a delete-account prompt. A false answer does nothing. A true answer
 * opens a support email when the activity hasData, and opens the Intercom messenger otherwise.
 */
package app.dialogs

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab4.setting.AppSettingActivity
import io.intercom.android.sdk.Intercom

class DeleteAccountOrContact(private val activity: AppSettingActivity) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            if (activity.hasData) {
                val navigator = ActivityNavigator(
                    activity,
                    null
                )
                val subject = activity.getString(R.string.deleteAccount)
                val accountEmail = activity.prefs.email
                // The email uses the deleteAccount string as its subject and carries the account
                // email from prefs.
                navigator.toSupportEmail(subject, accountEmail).start()
            } else {
                Intercom.client().displayMessenger()
            }
        }
    }
}
