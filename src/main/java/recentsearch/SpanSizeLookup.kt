/*
 * Returns span size 0 for view type 0 and 1 for every other type; the other two arguments are
 * ignored.
 */
package recentsearch

import kotlin.jvm.internal.Lambda

object SpanSizeLookup : Lambda<Int>(3), (String, Int, Boolean) -> Int {
    override fun invoke(p1: String, p2: Int, p3: Boolean): Int {
		val viewType = p2
        return if (viewType == 0) 0 else 1
    }
}
