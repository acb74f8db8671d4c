/*
 * Wraps a string as a ValueProvider with value-based equality.
 */
package app.model

class StringValue(private val value : String) : ValueProvider {

    override fun getValue(): String = this.value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringValue) return false

        if (value != other.value) return false

        return true
    }

    /**
     * Uses the string's hash, which matches equals: equal strings give equal hashes.
     */
    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String = value
}
