/*
 * Wraps a list of tag strings; being a plain class, it compares by identity.
 */
package app.model4

class TagList(
        val tags: List<String>
)
