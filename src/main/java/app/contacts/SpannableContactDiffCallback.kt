/*
 * Content check for contact items whose names and numbers carry spans. Headers match by text, and
 * rows match by id plus spannable name and number.
 */
package app.contacts

import app.model2.SectionType
import app.model3.ContactViewData

object SpannableContactDiffCallback : (ContactViewData, ContactViewData) -> Boolean {
    override fun invoke(oldItem: ContactViewData, newItem: ContactViewData): Boolean {
        if (oldItem.viewType != newItem.viewType) return false
        return if (oldItem.viewType == SectionType.HEADER) {
            oldItem.header == newItem.header
        } else {
            // Plain name, number list and other fields are not compared, so a change only there
            // still counts as matching content.
            oldItem.rawData?.id == newItem.rawData?.id &&
                    oldItem.rawData?.spannableName == newItem.rawData?.spannableName &&
                    oldItem.rawData?.spannableNumber == newItem.rawData?.spannableNumber

        }
    }
}
