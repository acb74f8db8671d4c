/*
 * Reports two strings as equal when their contents match, using Kotlin's structural ==.
 */
package recentsearch

import kotlin.jvm.internal.Lambda

object StringEqualityFunction : Lambda<Boolean>(2), (String, String) -> Boolean {
    override fun invoke(p1: String, p2: String): Boolean {
		val oldText = p1
		val newText = p2
        return oldText == newText
    }
}
