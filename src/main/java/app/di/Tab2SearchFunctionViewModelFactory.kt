/*
 * Koin definition that creates a Tab2SearchFunctionViewModel; both arguments come from the scope,
 * each chosen by its constructor parameter's type.
 */
package app.di

import ai.prirolix.switch_android.ui.home.tab2.Tab2SearchFunctionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object Tab2SearchFunctionViewModelFactory : (Scope, ParametersHolder) -> Tab2SearchFunctionViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): Tab2SearchFunctionViewModel =
        Tab2SearchFunctionViewModel(scope.get(), scope.get())
}
