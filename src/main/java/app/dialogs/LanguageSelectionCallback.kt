package app.dialogs

import ai.prirolix.switch_android.ui.home.tab4.setting.CallSettingActivity
import app.analytics.Analytics
import app.model2.LocaleOption
import com.segment.analytics.Properties

class LanguageSelectionCallback(private val activity: CallSettingActivity) : (LocaleOption) -> Unit {

    override fun invoke(value: LocaleOption) {
        // Both analytics events fire on every selection, before the setting is saved.
        Analytics.track(
            "Settings Set default stt language",
            Properties().putValue("value", value.localeTag)
        )
        Analytics.track("Tapped Change Language Button", null)

        // Save the choice first, then show its displayName.
        activity.appConfig.saveLanguage(activity, value, null)
        activity.statusText.value = value.displayName
        // The switches send the whole of callState again, so it must hold the language picked here
        activity.callState.CALL_LANGUAGE = value.localeTag
    }
}
