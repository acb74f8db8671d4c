/*
 * Assembles a CallSessionRepository from five dependencies resolved by type. The lambda runs only
 * when Koin instantiates the definition that uses it, so lookup errors appear at that point rather
 * than at startup.
 */
package app.di

import app.data.CallSessionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal val SyncRepositoryDefinition: Function2<Scope, ParametersHolder, CallSessionRepository> =
    { it: Scope, it2: ParametersHolder ->
        CallSessionRepository(
            it.get(null as Qualifier?),
            it.get(null as Qualifier?),
            it.get(null as Qualifier?),
            it.get(null as Qualifier?),
            it.get(null as Qualifier?)
        )
    }
