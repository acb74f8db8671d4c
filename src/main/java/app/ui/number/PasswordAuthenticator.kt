package app.ui.number

import java.net.Authenticator
import java.net.PasswordAuthentication

/**
 * Answers every authentication request with the same user and password, whatever the host.
 */
class PasswordAuthenticator(private val user: String, private val password: String) :
    Authenticator() {

    override fun getPasswordAuthentication(): PasswordAuthentication {
        return PasswordAuthentication(user, password.toCharArray());
    }
}
