package app.di

import ai.prirolix.switch_android.ui.login.JoinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Builds JoinViewModel from three unqualified scope lookups; injection-time parameters in it2 are
 * ignored.
 */
internal val JoinViewModelDefinition: Function2<Scope, ParametersHolder, JoinViewModel> = { it: Scope, it2: ParametersHolder ->
    JoinViewModel(it.get(null as Qualifier?), it.get(null as Qualifier?), it.get(null as Qualifier?))
}
