/*
 * Creates a CallDetailViewModel from four constructor arguments taken from the Koin scope. The
 * bare get() calls and the null-qualifier calls resolve the same way, by parameter type.
 */
package app.di

import ai.prirolix.switch_android.ui.call.detail.CallDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal val CallDetailViewModelDefinition: Function2<Scope, ParametersHolder, CallDetailViewModel> = { it: Scope, it2: ParametersHolder ->
    CallDetailViewModel(it.get(null as Qualifier?),
        it.get(null as Qualifier?),
        it.get(),
        it.get())
}
