package app.di3

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition that always supplies the given [Context].
 */
class ContextFactory(private val context: Context) : Function2<Scope, ParametersHolder, Context> {

    /**
     * Ignores scope and arguments; every resolution returns the same captured Context.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Context = context
}
