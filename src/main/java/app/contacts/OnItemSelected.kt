/*
 * Forwards a chosen contact group to the fragment's selectGroup.
 */
package app.contacts

import app.model3.ContactGroup

class OnItemSelected(private val controller: ContactsFragment) : (ContactGroup) -> Unit {
    override fun invoke(p1: ContactGroup) {
        controller.selectGroup(p1)
    }
}
