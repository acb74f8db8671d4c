/*
 * Two contacts count as the same list item only when id, spannable name and spannable number all
 * match.
 */
package app.contacts

import app.model3.Contact

class ContactItemComparator : Function2<Contact, Contact, Boolean> {
    override fun `invoke`(old: Contact, new: Contact): Boolean =
        old.id == new.id && old.spannableName == new.spannableName && old.spannableNumber == new.spannableNumber
}
