/*
 * Holds an area's number and name.
 */
package app.model3

data class Area(
    val number: String,
    val name: String,
) {
    /**
     * For example, number "212" and name "Springfield" give "(212) Springfield".
     */
    val stateCity: String get() = buildString { append('('); append(number); append(") "); append(name) }
}
