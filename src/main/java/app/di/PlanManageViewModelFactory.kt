/*
 * Koin definition that creates a PlanManageViewModel, looking up its one dependency by type in the
 * calling scope.
 */
package app.di

import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PlanManageViewModelFactory : (Scope, ParametersHolder) -> PlanManageViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): PlanManageViewModel =
        PlanManageViewModel(scope.get())
}
