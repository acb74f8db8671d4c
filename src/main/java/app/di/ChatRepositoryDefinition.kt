/*
 * Supplies Koin with a LanguageRepository, filling its two constructor parameters from the scope
 * by their declared types.
 */
package app.di

import app.data.LanguageRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal val ChatRepositoryDefinition: Function2<Scope, ParametersHolder, LanguageRepository> = { it: Scope, it2: ParametersHolder ->
    LanguageRepository(it.get(null as Qualifier?), it.get(null as Qualifier?))
}
