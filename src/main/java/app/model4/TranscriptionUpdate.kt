/*
 * Data holder carrying one transcript string, compared by value.
 */
package app.model4

data class TranscriptionUpdate(val transcript: String)
