/*
 * Koin definition that builds Repository from the Android application and the NetworkSession held
 * in the same scope.
 */
package app.voip.call

import calls.NetworkSession
import repository.Repository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

object RepositoryFactory : Function2<Scope, ParametersHolder, Repository> {
    override fun invoke(scope: Scope, it: ParametersHolder): Repository {
        val application = scope.androidApplication();
        // Resolving NetworkSession here runs NetworkFactory if needed, so Repository shares the
        // single session with other consumers.
        val sipClient =
            scope.get<NetworkSession>()

        return Repository(
            application,
            sipClient
        )
    }
}
