/*
 * Constructs a CallViewModel whose seven constructor arguments each come from the scope by type.
 * Kotlin evaluates them left to right in parameter order, so any type that cannot be resolved
 * aborts creation of the whole ViewModel.
 */
package app.di

import ai.prirolix.switch_android.ui.call.CallViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal val CallViewModelDefinition: Function2<Scope, ParametersHolder, CallViewModel> = { it: Scope, it2: ParametersHolder ->
    CallViewModel(it.get(null as Qualifier?),
        it.get(null as Qualifier?),
        it.get(null as Qualifier?),
        it.get(null as Qualifier?),
        it.get(null as Qualifier?),
        it.get(null as Qualifier?),
        it.get(null as Qualifier?))
}
