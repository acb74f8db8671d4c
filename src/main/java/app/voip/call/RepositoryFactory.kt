package app.voip.call

import calls.NetworkSession
import repository.Repository

/**
 * Depends on NetworkSession from scope; the local name sipClient refers to that NetworkSession.
 */
object RepositoryFactory : Function2<da.a_2, aa.a_2, Repository> {
    override fun invoke(scope: da.a_2, it: aa.a_2): Repository {
        val application = v8.a_2.a(scope);
        val sipClient =
            scope.a(NetworkSession::class, null, null) as NetworkSession

        return Repository(
            application,
            sipClient
        )
    }
}
