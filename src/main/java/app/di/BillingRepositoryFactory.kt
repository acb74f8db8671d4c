/*
 * Koin definition that builds a UserRepository from two dependencies, each resolved from the scope
 * by its parameter type.
 */
package app.di

import app.data.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BillingRepositoryFactory : (Scope, ParametersHolder) -> UserRepository {

    override fun invoke(scope: Scope, params: ParametersHolder): UserRepository =
        UserRepository(scope.get(), scope.get())
}
