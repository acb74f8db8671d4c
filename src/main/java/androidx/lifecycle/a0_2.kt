/*
 * Creates a saved-state view-model factory from an injection scope and creation parameters. Before
 * the saved-state step in b, a stateful scope is checked: a closed scope throws
 * ScopeClosedException, otherwise the factory for the parameter class, qualifier and scope
 * qualifier is resolved.
 */
package androidx.lifecycle

import android.os.Bundle
import androidx.savedstate.c_2
import di.InjectionScope
import errors.ScopeClosedException
import scope.ScopedProvider
import app.ui.utils.CreationParams
import reflection.getFullName

/**
 * A null owner fails checkNotNull with IllegalStateException, and a non-null owner that is not a
 * c_2 fails the cast first. The default-arguments lambda, when present, is invoked once here.
 */
class a0_2<T : b0_2>(val scope: InjectionScope, val parameters: CreationParams) : a_2(
    checkNotNull(parameters.savedStateRegistryOwner as c_2?) { "Can't create SavedStateViewModelFactory without a proper stateRegistryOwner" },
    parameters.defaultArgs?.invoke() as Bundle?
) {

    override fun b(viewModel: b0_2) {
        val s = scope
        if (!s.isNotStateful) {
            val clazz = parameters.clazz
            val qualifier = parameters.qualifier
            if (s.isClosed) {
                throw ScopeClosedException("Scope '" + s.scopeID + "' is closed")
            }
            val service = s.container.registry.resolveFactory(clazz, qualifier, s.scopeQualifier)
            if (service is ScopedProvider<*>) {
                s.container.logger.apply {
                    debug("|- '" + clazz.getFullName() + "' refresh with " + viewModel)
                }
                throw NullPointerException()
            }
        }
        SavedStateHandleController.f(viewModel, a, b_4)
    }

}
