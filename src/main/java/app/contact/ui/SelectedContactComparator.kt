/*
 * Treats two phone numbers as the same item when they are equal under equals.
 */
package app.contact.ui

import app.model3.PhoneNumber

object SelectedContactComparator : (PhoneNumber, PhoneNumber) -> Boolean {
    override fun invoke(old: PhoneNumber, new: PhoneNumber): Boolean {
        return old == new
    }
}
