/*
 * Builds a NoticesViewModel for Koin, resolving each of its two constructor arguments by its
 * declared type; injection parameters go unused.
 */
package app.di

import ai.prirolix.switch_android.ui.notices.NoticesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NoticesViewModelFactory : Function2<Scope, ParametersHolder, NoticesViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NoticesViewModel {
        return NoticesViewModel(scope.get(), scope.get())
    }
}
