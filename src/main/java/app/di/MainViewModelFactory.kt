/*
 * Koin definition that creates a MainViewModel, resolving each of its three constructor arguments
 * from the scope by type.
 */
package app.di

import ai.prirolix.switch_android.ui.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainViewModelFactory : (Scope, ParametersHolder) -> MainViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): MainViewModel =
        MainViewModel(scope.get(), scope.get(), scope.get())
}
