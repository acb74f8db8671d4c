package app.prefs

import android.content.Context

class PreferencesCache(context: Context) : UserPrefs() {
    val preferences = context.getSharedPreferences("shared", Context.MODE_PRIVATE)

    override fun onSessionCleared() {
        with(preferences.edit()) { clear(); apply() }
    }


    /**
     * Keys are stored by enum name. A missing key reads as "".
     */
    override fun loadFromStorage(key: PrefKey) = preferences.getString(key.name, "")


    override fun saveToStorage(key: PrefKey, value: Any?) {
        // Values are stored as text; a null value removes the key.
        with(preferences.edit()) { putString(key.name, value?.toString()); apply() }
    }

}
