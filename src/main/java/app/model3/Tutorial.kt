/*
 * Pairs two Int values, a title and a content, for one tutorial entry.
 */
package app.model3

data class Tutorial(
    val title: Int,
    val content: Int
)
