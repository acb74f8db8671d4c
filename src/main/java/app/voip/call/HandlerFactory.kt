/*
 * Koin definition that creates a Handler with the no-argument constructor. It binds to the Looper
 * of whichever thread first resolves this lazy singleton.
 */
package app.voip.call

import android.os.Handler
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object HandlerFactory : Function2<Scope, ParametersHolder, Handler> {
    override fun invoke(scope: Scope, it: ParametersHolder): Handler {
        return Handler()
    }
}
