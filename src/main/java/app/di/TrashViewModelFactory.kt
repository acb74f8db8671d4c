/*
 * Builds a TrashViewModel for Koin by resolving its single constructor dependency from the scope,
 * ignoring injection parameters.
 */
package app.di

import ai.prirolix.switch_android.ui.home.tab4.setting.TrashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TrashViewModelFactory : Function2<Scope, ParametersHolder, TrashViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrashViewModel {
        return TrashViewModel(scope.get())
    }
}
