/*
 * Maps an item to its view type's ordinal; position and dark mode are ignored.
 */
package app.dialogs

import app.model3.CallViewData

object ViewTypeSelector : Function3<CallViewData, Int, Boolean, Int> {
    override fun invoke(item: CallViewData, position: Int, isDarkMode: Boolean): Int = item.viewType.ordinal
}
