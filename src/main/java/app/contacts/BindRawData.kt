/*
 * Binds a contact row to the contacts fragment, as its activity variable, and to the item's raw
 * data.
 */
package app.contacts

import app.databinding.ContactBinding
import app.model3.ContactViewData

class BindRawData(private val controller: ContactsFragment) :
    (ContactBinding, ContactViewData) -> Unit {
    override fun invoke(p1: ContactBinding, p2: ContactViewData) {
        p1.setActivity(controller)
        p1.setViewModel(p2.rawData)
    }
}
