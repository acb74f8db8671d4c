/*
 * Handles the notification switch answer. True turns SWITCH_NOTIFICATION off on the server, and
 * the subscription is added to the activity's disposables. False sets switchNotificationLive back
 * to true.
 */
package app.dialogs

import ai.prirolix.switch_android.ui.home.tab4.setting.AppSettingActivity
import app.rx.addTo as disposeWith
import app.model4.UserConfigs

class UserConfigToggle(private val activity: AppSettingActivity) : (Boolean) -> Unit {

    override fun invoke(switchValue: Boolean) {
        if (switchValue) {
            activity.repositoryUserConfigs.updateUserConfigs(UserConfigs(SWITCH_NOTIFICATION = false))
                .subscribe()
                .disposeWith(activity)
        } else {
            activity.switchNotificationLive.value = true
        }
    }
}
