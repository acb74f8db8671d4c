/*
 * Builds a ContactManager from the Android Context registered with Koin plus two dependencies
 * resolved by type. androidContext() throws if startup never registered a context.
 */
package app.di

import app.prefs.ContactManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal val CallManagerDefinition: Function2<Scope, ParametersHolder, ContactManager> = { it: Scope, it2: ParametersHolder ->
    ContactManager(it.androidContext(), it.get(null as Qualifier?), it.get(null as Qualifier?))
}
