/*
 * Uses each item's view type ordinal as the adapter view type, ignoring position and the
 * placeholder flag.
 */
package app.timeline.adapter

import app.model3.CallViewData

object ViewTypeSelector : (CallViewData, Int, Boolean) -> Int {

    override fun invoke(item: CallViewData, position: Int, addPlaceholder: Boolean): Int =
        item.viewType.ordinal
}
