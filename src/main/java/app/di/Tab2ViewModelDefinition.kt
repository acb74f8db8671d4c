/*
 * Builds the Tab2ViewModel that appModule registers, resolving its three constructor parameters
 * from the scope by type without qualifiers.
 */
package app.di

import ai.prirolix.switch_android.ui.home.tab2.Tab2ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal val Tab2ViewModelDefinition: Function2<Scope, ParametersHolder, Tab2ViewModel> = { it: Scope, it2: ParametersHolder ->
    Tab2ViewModel(it.get(null as Qualifier?), it.get(null as Qualifier?), it.get(null as Qualifier?))
}
