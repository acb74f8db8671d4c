/*
 * Carries a call's redecoding request: the call id, its two channels, a language code and a
 * platform.
 */
package app.model4

data class RedecodingRequest(
    val callId: String,
    val channelOne: Channel,
    val channelTwo: Channel,
    val languageCode: String,
    val platform: String
) {
    /**
     * Unless callType is passed, it follows direction: "in" gives "answer", any other value gives
     * "dial".
     */
    data class Channel(
        val phoneNumber: String,
        val direction: String,
        val callType: String = if (direction == "in") "answer" else "dial"
    )
}
