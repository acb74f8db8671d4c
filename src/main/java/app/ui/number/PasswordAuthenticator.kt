package app.ui.number

import java.net.Authenticator
import java.net.PasswordAuthentication

/**
 * Answers with the user and password only when the lookup's own server (host) asks; any other
 * host or a proxy gets nothing.
 */
class PasswordAuthenticator(private val user: String, private val password: String, private val host: String) :
    Authenticator() {

    override fun getPasswordAuthentication(): PasswordAuthentication? {
        if (requestorType != RequestorType.SERVER || !host.equals(requestingHost, ignoreCase = true)) return null
        return PasswordAuthentication(user, password.toCharArray());
    }
}
