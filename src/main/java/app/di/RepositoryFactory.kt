/*
 * Koin definition that builds a TokenHolder from two dependencies the scope resolves by parameter
 * type.
 */
package app.di

import app.data.TokenHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryFactory : (Scope, ParametersHolder) -> TokenHolder {

    override fun invoke(scope: Scope, params: ParametersHolder): TokenHolder =
        TokenHolder(scope.get(), scope.get())
}
