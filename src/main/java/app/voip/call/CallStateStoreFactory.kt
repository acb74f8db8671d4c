/*
 * Koin definition that builds a fresh CallStateStore; its single registration makes every consumer
 * share one store.
 */
package app.voip.call

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CallStateStoreFactory : Function2<Scope, ParametersHolder, CallStateStore> {
    override fun invoke(scope: Scope, it: ParametersHolder): CallStateStore {
        return CallStateStore()
    }
}
