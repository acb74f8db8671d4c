package app.di3

import android.content.Context
import app.params.DefinitionArguments
import app.scope.DefinitionScope

/**
 * Definition that always supplies the given [Context].
 */
class ContextFactory(private val context: Context) : Function2<DefinitionScope, DefinitionArguments, Context> {

    /**
     * Ignores scope and arguments; every resolution returns the same captured Context.
     */
    override fun invoke(scope: DefinitionScope, parameters: DefinitionArguments): Context = context
}
