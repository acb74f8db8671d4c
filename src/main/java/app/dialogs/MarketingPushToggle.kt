package app.dialogs

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.ui.home.tab4.setting.AppSettingActivity
import app.callbacks.Timestamps
import app.extensions.disposeWith
import app.model2.AnalyticsEvent
import app.model4.UserConfigs

class MarketingPushToggle(private val activity: AppSettingActivity) : (Boolean) -> Unit {

    /**
     * true turns marketing push off (logged as "off"); false only sets marketingLive to true and
     * writes no config.
     */
    override fun invoke(switchValue: Boolean) {
        if (switchValue) {
            MyApplication.sendToFirestore(
                AnalyticsEvent.marketingPush_Update,
                mapOf(
                    "userId" to activity.settingRepository.getUserId(),
                    "updatedAt" to Timestamps.currentTime(),
                    "marketingPush" to "off"
                )
            )

            // disposeWith ties the subscription to the activity so it is cleared with it.
            activity.repositoryUserConfigs.setUserConfigs(UserConfigs(sendMarketingPush_android = false))
                .p()
                .disposeWith(activity)
        } else {
            activity.marketingLive.value = true
        }
    }
}
