/*
 * Builds a TimelineViewModel for Koin, resolving both constructor arguments from the scope by
 * type; injection parameters are not used.
 */
package app.di

import ai.prirolix.switch_android.ui.home.tab1.timeline.TimelineViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TimelineViewModelFactory : Function2<Scope, ParametersHolder, TimelineViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TimelineViewModel {
        return TimelineViewModel(scope.get(), scope.get())
    }
}
