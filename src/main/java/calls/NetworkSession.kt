package calls

import android.content.Context
import android.content.SharedPreferences

/**
 * The SIP side's network session: the default preferences and the application it was built with
 * (NetworkFactory).
 */
class NetworkSession(val preferences: SharedPreferences, val context: Context)
