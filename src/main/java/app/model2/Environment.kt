package app.model2

import ai.prirolix.switch_android.MyApplication

/**
 * The servers the app can talk to, picked by name through the SERVER_URL pref. Their hosts are not
 * known here, so every entry uses the API address and the call bot's numbers from the app's
 * settings; LOCAL is this machine.
 */
enum class Environment {
    REAL,
    REALJP,
    DEV,
    DEVJP,
    STAGE,
    STAGEJP,
    LOCAL;

    // Ends in "/", as Retrofit needs
    val baseUrl: String get() = MyApplication.settings.apiUrl

    // The Google sign-in client id of this server, from the app's settings
    val googleClientId: String get() = MyApplication.settings.googleClientId

    // The call bot's numbers, from the app's settings
    val callbotNumber: String get() = MyApplication.settings.callbotNumber
    val altCallbotNumber: String get() = MyApplication.settings.altCallbotNumber
}
