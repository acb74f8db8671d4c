/*
 * Holds an error reply's code, numeric status, name and optional message.
 */
package app.model3

data class ErrorResponse(val code: String, val statusCode: Int, val name: String, val message: String?)
