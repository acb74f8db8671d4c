/*
 * Handles the marketing-push switch answer. On true, it records a marketingPush "off" event with
 * the user id and a timestamp to the second. It then turns MARKETING_INFORMATION off on the
 * server. On false, it only sets marketingLive back to true.
 */
package app.dialogs

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.ui.home.tab4.setting.AppSettingActivity
import app.textutil.DateFormats
import java.util.Date
import app.rx.addTo as disposeWith
import app.model2.AnalyticsEvent
import app.model4.UserConfigs

class MarketingPushToggle(private val activity: AppSettingActivity) : (Boolean) -> Unit {

    override fun invoke(switchValue: Boolean) {
        if (switchValue) {
            MyApplication.sendToFirestore(
                AnalyticsEvent.marketingPush_Update,
                mapOf(
                    "userId" to activity.prefs.userId,
                    "updatedAt" to DateFormats.dateTimeSecFormat.format(Date()),
                    "marketingPush" to "off"
                )
            )

            // The subscription has no handlers, so the result is ignored. The subscription is
            // added to the activity's disposables.
            activity.repositoryUserConfigs.updateUserConfigs(UserConfigs(MARKETING_INFORMATION = false))
                .subscribe()
                .disposeWith(activity)
        } else {
            activity.marketingLive.value = true
        }
    }
}
