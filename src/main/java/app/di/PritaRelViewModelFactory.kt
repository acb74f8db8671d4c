/*
 * Builds a PritaRelViewModel for Koin by resolving its one constructor dependency from the scope;
 * passed parameters are ignored.
 */
package app.di

import ai.prirolix.switch_android.ui.home.tab4.inbound.PritaRelViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PritaRelViewModelFactory : Function2<Scope, ParametersHolder, PritaRelViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PritaRelViewModel {
        return PritaRelViewModel(scope.get())
    }
}
