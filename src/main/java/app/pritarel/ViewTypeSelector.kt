/*
 * Picks the adapter view type from the item's view type ordinal; position and changed are ignored.
 */
package app.pritarel

import app.model3.ChattingBootData

object ViewTypeSelector: (ChattingBootData, Int, Boolean) -> Int {
    override fun invoke(item: ChattingBootData, position: Int, changed: Boolean): Int {
        return item.viewType.ordinal
    }
}
