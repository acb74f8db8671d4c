/*
 * Immutable data holders: a list of available phone number entries plus a uri string. Each entry
 * nests its three capability flags.
 */
package app.model4

data class AvailableNumbers(
    val available_phone_numbers: List<AvailablePhoneNumber>,
    val uri: String
) {
    data class AvailablePhoneNumber(
        val address_requirements: String,
        val beta: Boolean,
        val capabilities: Capabilities,
        val friendly_name: String,
        val iso_country: String,
        val lata: String,
        val latitude: String,
        val locality: String,
        val longitude: String,
        val phone_number: String,
        val postal_code: String,
        val rate_center: String,
        val region: String
    ) {
        /**
         * MMS, SMS and voice are non-null Booleans, so every entry states all three.
         */
        data class Capabilities(
            val MMS: Boolean,
            val SMS: Boolean,
            val voice: Boolean
        )
    }
}
