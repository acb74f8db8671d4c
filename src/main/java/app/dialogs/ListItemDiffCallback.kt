/*
 * Decides whether two call list items show the same content.
 */
package app.dialogs

import app.model3.CallViewData

object ListItemDiffCallback : Function2<CallViewData, CallViewData, Boolean> {
    override fun invoke(old: CallViewData, new: CallViewData): Boolean {
        // Only view type, id, tags and name are compared, so a change to any other field still
        // counts as equal.
        return old.viewType == new.viewType && old.rawData.id == new.rawData.id
            && old.rawData.tags == new.rawData.tags
            && old.rawData.name == new.rawData.name
    }
}
