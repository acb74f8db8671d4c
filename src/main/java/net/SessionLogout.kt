package net

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.MyApplication
import app.prefs.UserPrefs
import app.textutil.showToast

class SessionLogout {
    private val app = MyApplication.instance
    /**
     * Prefs logout runs before the login screen opens. message may be null and goes to showToast
     * unchanged.
     */
    fun logout(message: String?) {
        (s8.c_2.k(app)
            .a(UserPrefs::class, null, null) as UserPrefs).logout2()
        ActivityNavigator(app).toLogin().start()
        showToast(message)
    }
}
