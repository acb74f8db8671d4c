package app.voip.call

import calls.NetworkSession

/**
 * The application is passed twice: once through h2.a_2.a and once as it is.
 */
object NetworkFactory : Function2<da.a_2, aa.a_2, NetworkSession> {
    override fun invoke(scope: da.a_2, it: aa.a_2): NetworkSession {
        val application = v8.a_2.a(scope)
        return NetworkSession(
            h2.a_2.a(
                application
            ),
            application
        )
    }
}
