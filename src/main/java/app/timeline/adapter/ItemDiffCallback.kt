/*
 * Treats two timeline items as the same only when view type, raw id and tags all match.
 */
package app.timeline.adapter

import app.model3.CallViewData

object ItemDiffCallback : (CallViewData, CallViewData) -> Boolean {

    override fun invoke(oldItem: CallViewData, newItem: CallViewData): Boolean =
        oldItem.viewType == newItem.viewType && oldItem.rawData.id == newItem.rawData.id &&
            oldItem.rawData.tags == newItem.rawData.tags
}
