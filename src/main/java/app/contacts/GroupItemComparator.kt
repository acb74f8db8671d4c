/*
 * Two groups count as the same item only when id, member count and name all match.
 */
package app.contacts

import app.model3.ContactGroup

class GroupItemComparator : Function2<ContactGroup, ContactGroup, Boolean> {
    override fun `invoke`(old: ContactGroup, new: ContactGroup): Boolean =
        old.idColumnString == new.idColumnString && old.count == new.count && old.name == new.name
}
