/*
 * Reports two contacts as unchanged only when their id, spannable name and spannable number all
 * match.
 */
package app.contacts

import app.model3.Contact

object ContactDiffCallback2 : (Contact, Contact) -> Boolean
{
    override fun invoke(old: Contact, new: Contact): Boolean {
        return old.id == new.id && old.spannableName == new.spannableName
                && old.spannableNumber == new.spannableNumber
    }
}
