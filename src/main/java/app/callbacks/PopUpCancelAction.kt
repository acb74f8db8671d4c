package app.callbacks

import ai.prirolix.switch_android.ui.MainActivity
import app.model4.Alarm
import app.prefs.PrefKey
import app.prefs.UserPrefs
import org.koin.android.ext.android.get

/**
 * The pop-up is closed for good: its id joins RECENT_EVENT_POPUP_IDS, so it is not shown again.
 */
class PopUpCancelAction(private val activity: MainActivity, private val alarm: Alarm) : () -> Unit {
    override fun invoke() {
        val preferences = activity.get<UserPrefs>()
        preferences.putList(PrefKey.RECENT_EVENT_POPUP_IDS, preferences.getStringList(PrefKey.RECENT_EVENT_POPUP_IDS) + alarm.id)
    }
}
