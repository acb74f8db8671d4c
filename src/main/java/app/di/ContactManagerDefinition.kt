/*
 * Creates a ContactManager2 from two scope lookups, with each lookup's type inferred from the
 * matching constructor parameter.
 */
package app.di

import app.prefs.ContactManager2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal val ContactManagerDefinition: Function2<Scope, ParametersHolder, ContactManager2> = { it: Scope, it2: ParametersHolder ->
    ContactManager2(it.get(null as Qualifier?), it.get(null as Qualifier?))
}
