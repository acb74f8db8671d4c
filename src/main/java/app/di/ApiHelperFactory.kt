/*
 * Koin definition that builds a PreferencesCache from the resolving scope's Android context.
 */
package app.di

import app.prefs.PreferencesCache
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApiHelperFactory : (Scope, ParametersHolder) -> PreferencesCache {

    /**
     * Requires Koin to have been started with androidContext, otherwise resolution throws.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PreferencesCache =
        PreferencesCache(scope.androidContext())
}
