/*
 * Koin definition that builds a ReviewViewModel, pulling both constructor arguments from the scope
 * by their declared types.
 */
package app.di

import ai.prirolix.switch_android.ui.ReviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReviewViewModelFactory : (Scope, ParametersHolder) -> ReviewViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ReviewViewModel =
        ReviewViewModel(scope.get(), scope.get())
}
