package app.callbacks

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.ui.MainActivity
import app.model4.Alarm
import app.prefs.PrefKey
import app.prefs.UserPrefs
import org.koin.android.ext.android.get

/**
 * Opens the pop-up's link, if it has one (request 103: the main screen fetches the pop-up again
 * when it returns OK). The id joins RECENT_EVENT_POPUP_IDS, so this pop-up is not shown again.
 */
class PopUpConfirmAction(private val activity: MainActivity, private val alarm: Alarm) : () -> Unit {
    override fun invoke() {
        val preferences = activity.get<UserPrefs>()
        preferences.putList(PrefKey.RECENT_EVENT_POPUP_IDS, preferences.getStringList(PrefKey.RECENT_EVENT_POPUP_IDS) + alarm.id)
        if (alarm.url.isNotEmpty()) ActivityNavigator(activity, null).toWebView(alarm.url).startForResult(103)
    }
}
