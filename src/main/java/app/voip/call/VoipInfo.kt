package app.voip.call

/**
 * Account and connection values that SipService2 and NetworkCallSwitcher receive through this
 * module's factories.
 */
interface VoipInfo {
    fun getUsername(): String
    fun getPassword(): String
    fun getRealm(realm: String): String
    fun getServerAddress(): String
    fun getProxyAddress(): String
    fun getTransport(): String
    fun getDisplayName(): String
    fun getAppVersion(): String
    fun getLogging(): Boolean
    fun getNumber(): String
    fun getType(): String
    fun hasFeature(feature: String): Boolean

    /**
     * The port comes back as a String, like the addresses, not as a number.
     */
    fun getSipPort(): String
    fun getDeviceId(): String
    fun getAuthToken(): String

    /**
     * Whether a call with this number is recorded (the call screen's recording state).
     */
    fun isVoipNumber(number: String): Boolean
}
