/*
 * Sign-up request pairing an ID token with consent flags that default to false.
 */
package app.model4

data class SnsSignUp(
    val idToken: String?,
    val termsOfUse: Boolean? = false,
    val privacyPolicy: Boolean? = false,
    val marketingInformation: Boolean? = false
)
