package app.voip.call

import ai.prirolix.switch_android.MyApplication
import app.prefs.PrefKey
import app.prefs.UserPrefs

/**
 * The SIP account of the signed-in user, as the server gave it at login; the SIP server is a
 * setting (MyApplication.Settings).
 */
class UserVoipInfo(private val prefs: UserPrefs) : VoipInfo {
    override fun getUsername() = prefs.getOrDefault(PrefKey.SIP_NUMBER, "")
    override fun getPassword() = prefs.getOrDefault(PrefKey.SIP_PASSWORD, "")
    override fun getRealm(realm: String) = realm
    override fun getServerAddress() = MyApplication.settings.sipServer
    override fun getProxyAddress() = MyApplication.settings.sipServer
    override fun getTransport() = "udp"
    override fun getDisplayName() = prefs.getOrDefault(PrefKey.NAME, "")
    override fun getAppVersion() = "1.5.1"
    override fun getLogging() = prefs.getTyped(PrefKey.CALL_DEBUGGING, false)
    override fun getNumber() = prefs.switchNumber
    override fun getType() = "android"
    override fun hasFeature(feature: String) = false
    override fun getSipPort() = MyApplication.settings.sipPort
    override fun getDeviceId() = prefs.getOrDefault(PrefKey.UUID, "")
    override fun getAuthToken() = prefs.getOrDefault(PrefKey.TOKEN, "")
    // Recording is on unless the call setting turns it off or the number is on the no-recording list
    override fun isVoipNumber(number: String) = prefs.getTyped(PrefKey.CALL_RECORDING, true) && number !in prefs.getStringList(PrefKey.LIST_RECORD_OFF)
}
