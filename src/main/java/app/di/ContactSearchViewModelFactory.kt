/*
 * Koin definition that creates a ContactSearchViewModel, resolving its single dependency by type
 * from the calling scope.
 */
package app.di

import ai.prirolix.switch_android.ui.home.tab2.ContactSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContactSearchViewModelFactory : (Scope, ParametersHolder) -> ContactSearchViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ContactSearchViewModel =
        ContactSearchViewModel(scope.get())
}
