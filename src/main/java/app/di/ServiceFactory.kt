/*
 * Koin definition that builds a UserConfigRepository; each of its three constructor arguments is
 * resolved from the scope by type.
 */
package app.di

import app.data.UserConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceFactory : (Scope, ParametersHolder) -> UserConfigRepository {

    override fun invoke(scope: Scope, params: ParametersHolder): UserConfigRepository =
        UserConfigRepository(scope.get(), scope.get(), scope.get())
}
