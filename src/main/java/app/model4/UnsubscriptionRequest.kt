/*
 * Data holder pairing an unsubscription reason with free-form detail text.
 */
package app.model4

data class UnsubscriptionRequest(val reason: String, val detail: String)
