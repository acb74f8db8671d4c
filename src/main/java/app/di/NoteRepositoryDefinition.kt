/*
 * Creates an AuthRemoteSource from two unqualified scope lookups, one per constructor parameter,
 * each matched by the parameter's declared type.
 */
package app.di

import app.data.AuthRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal val NoteRepositoryDefinition: Function2<Scope, ParametersHolder, AuthRemoteSource> =
    { it: Scope, it2: ParametersHolder ->
        AuthRemoteSource(
            it.get(null as Qualifier?),
            it.get(null as Qualifier?)
        )
    }
