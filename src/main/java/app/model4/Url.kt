/*
 * Pairs a call id and an extension with a url that may be null.
 */
package app.model4

data class Url(
    val callId: String,
    val extension: String,
    val url: String?
)
