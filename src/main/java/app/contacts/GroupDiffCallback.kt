/*
 * Treats two groups as the same list item only when id, member count and name all match.
 */
package app.contacts

import app.model3.ContactGroup

class GroupDiffCallback : Function2<ContactGroup, ContactGroup, Boolean> {
    override fun `invoke`(old: ContactGroup, new: ContactGroup): Boolean {
        return old.idColumnString == new.idColumnString && old.count == new.count && old.name == new.name
    }
}
