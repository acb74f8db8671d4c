package ai.prirolix.switch_android.ui.notices

import androidx.lifecycle.r_2
import com.redbible.baseview.viewmodel.BaseViewModel
import app.model4.Alarm
import model.Notice
import app.prefs.UserPrefs
import app.data.AuthRepository

/**
 * Shared by both screens: AlarmActivity fills alarms, NoticesActivity fills notices.
 */
class NoticesViewModel(val repositoryAuth: AuthRepository, val repositoryCached: UserPrefs) :
    BaseViewModel() {
    val notices = r_2<ArrayList<Notice.Notices>>()
    val alarms = r_2<List<Alarm>>()
}
