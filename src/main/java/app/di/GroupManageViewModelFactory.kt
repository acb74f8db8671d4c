/*
 * Koin definition that creates a GroupManageViewModel; each scope.get() resolves one constructor
 * argument, chosen by that parameter's type.
 */
package app.di

import ai.prirolix.switch_android.ui.home.tab2.GroupManageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GroupManageViewModelFactory : (Scope, ParametersHolder) -> GroupManageViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): GroupManageViewModel =
        GroupManageViewModel(scope.get(), scope.get())
}
