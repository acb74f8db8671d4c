/*
 * Holds a card's brand and number, a valid flag and a failureReason string.
 */
package app.model4

data class CreditCard(val brand: String, val number: String, val valid: Boolean, val failureReason: String)
