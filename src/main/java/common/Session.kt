package common

import ai.prirolix.switch_android.MyApplication
import app.prefs.UserPrefs
import org.koin.android.ext.android.get

/** The signed-in session's stored values. */
object Session {
    val prefs: UserPrefs get() = MyApplication.instance.get()
}
