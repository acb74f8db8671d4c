/*
 * Treats two groups as the same list item when their idColumnString values are equal.
 */
package app.contacts

import app.model3.ContactGroup

object GroupIdDiffCallback : (ContactGroup, ContactGroup) -> Boolean {
    override fun invoke(old: ContactGroup, new: ContactGroup): Boolean {
        return (old.idColumnString == new.idColumnString)
    }
}
