/*
 * Returns true when two contact list items have matching content.
 */
package app.contacts

import app.model2.SectionType
import app.model3.ContactViewData

object ContactDiffCallback : (ContactViewData, ContactViewData) -> Boolean {
    override fun invoke(oldItem: ContactViewData, newItem: ContactViewData): Boolean {
        // Items of different view types never match; header items compare only their header text.
        if (oldItem.viewType != newItem.viewType) return false
        return if (oldItem.viewType == SectionType.HEADER) {
            oldItem.header == newItem.header
        } else {
            // Rows compare id, lang, record, phone number, name and the ordered number strings.
            // Two null rawData values count as equal.
            oldItem.rawData?.id == newItem.rawData?.id &&
                    oldItem.rawData?.lang == newItem.rawData?.lang &&
                    oldItem.rawData?.record == newItem.rawData?.record &&
                    oldItem.rawData?.phoneNumber == newItem.rawData?.phoneNumber &&
                    oldItem.rawData?.name == newItem.rawData?.name &&
                    oldItem.rawData?.numberList?.size == newItem.rawData?.numberList?.size &&
                    oldItem.rawData?.numberList?.map { it.number } == newItem.rawData?.numberList?.map { it.number }

        }
    }
}
