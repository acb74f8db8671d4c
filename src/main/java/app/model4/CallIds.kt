/*
 * Holds a list of call id strings. Data class equality compares the lists element by element.
 */
package app.model4

data class CallIds(
    val callIds:List<String>
)
