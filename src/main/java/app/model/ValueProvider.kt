/*
 * A single-method contract for anything that supplies a String value.
 */
package app.model

interface ValueProvider {
    fun getValue(): String
}
