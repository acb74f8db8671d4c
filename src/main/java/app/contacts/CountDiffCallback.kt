/*
 * Two contact groups have matching content only when both idColumnString and count are equal;
 * other fields are ignored.
 */
package app.contacts

import app.model3.ContactGroup

object CountDiffCallback : (ContactGroup, ContactGroup) -> Boolean {
    override fun invoke(oldItem: ContactGroup, newItem: ContactGroup): Boolean {
        return oldItem.idColumnString == newItem.idColumnString &&
                oldItem.count == newItem.count
    }
}
