/*
 * Decides whether two search items are the same entry: items of different view types never match,
 * call rows compare call id and tags, and all other rows compare contact id.
 */
package recentsearch

import kotlin.jvm.internal.Lambda
import app.model2.SectionLayout
import app.model3.SearchViewData

object ItemsSameComparator : Lambda<Boolean>(2), (SearchViewData, SearchViewData) -> Boolean {
    override fun invoke(p1: SearchViewData, p2: SearchViewData): Boolean {
		val oldItem = p1
		val newItem = p2
		return when {
            oldItem.viewType != newItem.viewType -> false
            oldItem.viewType == SectionLayout.CONTENT_CALL -> {
                // When both sides lack call data, null == null holds for the id and for the tags,
                // so the two items count as the same.
                oldItem.rawData?.call?.rawData?.id == newItem.rawData?.call?.rawData?.id && oldItem.rawData?.call?.rawData?.tags == newItem.rawData?.call?.rawData?.tags
            }
            else -> {
                // Two items that both lack a contact compare equal here, because both ids are
                // null.
                oldItem.rawData?.contact?.id == newItem.rawData?.contact?.id
            }
        }
    }
}
