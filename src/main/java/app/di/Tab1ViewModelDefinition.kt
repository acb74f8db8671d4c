/*
 * Gives Koin a Tab1ViewModel built from two dependencies, each looked up in the scope by its
 * constructor parameter type.
 */
package app.di

import ai.prirolix.switch_android.ui.home.tab1.Tab1ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal val Tab1ViewModelDefinition: Function2<Scope, ParametersHolder, Tab1ViewModel> = { it: Scope, it2: ParametersHolder ->
    Tab1ViewModel(it.get(null as Qualifier?), it.get(null as Qualifier?))
}
