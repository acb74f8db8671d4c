package app.dialogs

import ai.prirolix.switch_android.ui.home.tab4.setting.AppSettingActivity
import app.extensions.disposeWith
import app.model4.UserConfigs

class UserConfigToggle(private val activity: AppSettingActivity) : (Boolean) -> Unit {

    override fun invoke(switchValue: Boolean) {
        // true disables sendCallFailActivityPush; false only sets switchNotificationLive to true
        // without writing config.
        if (switchValue) {
            activity.repositoryUserConfigs.setUserConfigs(UserConfigs(sendCallFailActivityPush = false))
                .p()
                .disposeWith(activity)
        } else {
            activity.switchNotificationLive.value = true
        }
    }
}
