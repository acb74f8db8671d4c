package net

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.MyApplication
import app.prefs.UserPrefs
import app.textutil.AppTextUtils.showToast
import org.koin.android.ext.android.getKoin

class SessionLogout {
    val app = MyApplication.instance
    /**
     * Prefs logout runs before the login screen opens. A null message shows no toast.
     */
    fun logout(message: String?) {
        app.getKoin().get<UserPrefs>().logout2()
        ActivityNavigator(app).toLogin().start()
        message?.let { showToast(it) }
    }
}
