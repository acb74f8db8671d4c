/*
 * Maps a search item to a numeric view type, giving call content rows their own range of types.
 */
package recentsearch

import kotlin.jvm.internal.Lambda
import app.model2.SectionLayout
import app.model3.SearchViewData

object ItemViewTypeResolver : Lambda<Int>(3), (SearchViewData, Int, Boolean) -> Int {
    override fun invoke(p1: SearchViewData, p2: Int, p3: Boolean): Int {
		val item = p1
		return viewState@ when (val viewState = item.viewType) {
            // This offsets the call's subtype by 3; for example, subtype ordinal 1 gives 4, and a
            // missing call or subtype gives 3.
            SectionLayout.CONTENT_CALL -> 3 + (item.rawData?.call?.viewType?.ordinal ?: 0)
            else -> {
                viewState.ordinal
            }
        }
    }
}
