/*
 * Koin definition that returns a fresh InputValidator, imported here as BillingService, with no
 * dependencies.
 */
package app.di

import app.validation.InputValidator as BillingService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyFactory : (Scope, ParametersHolder) -> BillingService {
    override fun invoke(s: Scope, dp: ParametersHolder) = BillingService()
}
