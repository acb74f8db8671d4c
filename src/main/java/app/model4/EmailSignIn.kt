/*
 * Carries an email sign-in result: nullable access and refresh tokens and a new-user flag.
 */
package app.model4

data class EmailSignIn(val accessToken: String?, val refreshToken: String?, val isNewUser: Boolean)
