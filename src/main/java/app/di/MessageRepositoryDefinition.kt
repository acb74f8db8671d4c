/*
 * Builds an AuthRepository by resolving its four constructor dependencies from the scope without
 * qualifiers. The get calls are evaluated left to right, so an earlier failure stops the later
 * lookups.
 */
package app.di

import app.data.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal val MessageRepositoryDefinition: Function2<Scope, ParametersHolder, AuthRepository> =
    { it: Scope, it2: ParametersHolder ->
        AuthRepository(
            it.get(null as Qualifier?),
            it.get(null as Qualifier?),
            it.get(null as Qualifier?),
            it.get(null as Qualifier?)
        )
    }
