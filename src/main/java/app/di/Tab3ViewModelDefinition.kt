/*
 * Produces a Tab3ViewModel for appModule. Its three arguments come from unqualified, type-based
 * scope lookups evaluated in parameter order.
 */
package app.di

import ai.prirolix.switch_android.ui.home.tab3.Tab3ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal val Tab3ViewModelDefinition: Function2<Scope, ParametersHolder, Tab3ViewModel> = { it: Scope, it2: ParametersHolder ->
    Tab3ViewModel(it.get(null as Qualifier?), it.get(null as Qualifier?), it.get(null as Qualifier?))
}
