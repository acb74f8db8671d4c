/*
 * Wraps a list of contacts; as a plain class, not a data class, equality is identity.
 */
package app.model4

class ContactList(
    val contacts: List<Contact>
)
