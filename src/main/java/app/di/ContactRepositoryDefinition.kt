/*
 * Produces a CallRepository from five dependencies fetched by type. If two parameters share a
 * type, both receive whatever definition Koin binds to that type.
 */
package app.di

import app.data.CallRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal val ContactRepositoryDefinition: Function2<Scope, ParametersHolder, CallRepository> = { it: Scope, it2: ParametersHolder ->
    CallRepository(it.get(null as Qualifier?), it.get(null as Qualifier?), it.get(null as Qualifier?),it.get(null as Qualifier?),it.get(null as Qualifier?))
}
