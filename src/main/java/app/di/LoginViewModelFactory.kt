/*
 * Koin definition that creates a LoginViewModel from three dependencies resolved from the scope; a
 * type with no registration makes resolution throw.
 */
package app.di

import ai.prirolix.switch_android.ui.login.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginViewModelFactory : (Scope, ParametersHolder) -> LoginViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): LoginViewModel =
        LoginViewModel(scope.get(), scope.get(), scope.get())
}
