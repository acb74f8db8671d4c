/*
 * Pairs a message string with a Boolean success flag for a call's response.
 */
package app.model4

data class VoipResponse(
    val message: String,
    val success: Boolean
)
