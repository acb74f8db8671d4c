/*
 * The row type is the item's view type ordinal; other arguments are ignored.
 */
package recent

import app.model3.CallViewData

object ViewTypeOrdinalFunction : (CallViewData, Int, Boolean) -> Int {
	override fun invoke(item: CallViewData, position: Int, flag: Boolean): Int {
		return item.viewType.ordinal
	}
}
