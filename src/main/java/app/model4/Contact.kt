/*
 * Holds a contact's name, company, role, a single phoneNumber and a list of typed phone numbers.
 */
package app.model4

data class Contact(
    val name: String,
    val phoneNumber: String,
    val phoneNumbers: List<PhoneNumber>,
    val company: String,
    val role: String,
) {
    data class PhoneNumber(val type: String, val phoneNumber: String)
}
