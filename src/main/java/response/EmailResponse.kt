package response

/**
 * The reply to verifyEmail; callers only wait for it and never read its fields.
 */
data class EmailResponse(val email: String?, val exists: Boolean)
