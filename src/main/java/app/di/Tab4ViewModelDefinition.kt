/*
 * Creates the Tab4ViewModel that appModule registers, taking its two constructor arguments from
 * the Koin scope by type.
 */
package app.di

import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal val Tab4ViewModelDefinition: Function2<Scope, ParametersHolder, Tab4ViewModel> = { it: Scope, it2: ParametersHolder ->
    Tab4ViewModel(it.get(null as Qualifier?), it.get(null as Qualifier?))
}
