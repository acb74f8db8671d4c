/*
 * Holds the two repositories and the notice and alarm LiveData lists that the notices and alarm
 * screens fill from repository calls.
 */
package ai.prirolix.switch_android.ui.notices

import androidx.lifecycle.MutableLiveData
import com.redbible.baseview.viewmodel.BaseViewModel
import app.model4.Alarm
import app.model4.Notice
import app.prefs.UserPrefs
import app.data.AuthRepository

class NoticesViewModel(val repositoryAuth: AuthRepository, val repositoryCached: UserPrefs) :
    BaseViewModel() {
    @JvmField val notices = MutableLiveData<ArrayList<Notice.Notices>>()
    @JvmField val alarms = MutableLiveData<List<Alarm>>()
}
