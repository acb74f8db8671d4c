/*
 * Builds a TokenRepository for Koin, resolving both constructor arguments from the given scope by
 * type, with no qualifier.
 */
package app.di

import app.data.TokenRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal val ApiServiceDefinition: Function2<Scope, ParametersHolder, TokenRepository> = { it: Scope, it2: ParametersHolder ->
    TokenRepository(it.get(null as Qualifier?), it.get(null as Qualifier?))
}
