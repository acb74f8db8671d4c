/*
 * Carries an error reply's status code, error, message and request path.
 */
package app.model4

data class RedecodingResponse(
    val status: Int,
    val error: String,
    val message: String,
    val path: String
)
