package app.model2

/**
 * Sent by name() as the section of a redirection request.
 */
enum class AccountSection {
    account,
}
