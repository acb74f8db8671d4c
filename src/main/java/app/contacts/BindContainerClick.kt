/*
 * Binds a group row to the contacts fragment; the group argument is ignored.
 */
package app.contacts

import app.databinding.DataItemBinding
import app.model3.ContactGroup

class BindContainerClick(private val controller: ContactsFragment) :
    (DataItemBinding, ContactGroup) -> Unit {
    override fun invoke(p1: DataItemBinding, p2: ContactGroup) {
        p1.setItem(controller)
    }
}
