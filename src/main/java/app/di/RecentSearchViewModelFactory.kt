/*
 * Builds a RecentSearchViewModel for Koin, resolving all three constructor arguments from the
 * scope by their declared types and ignoring passed parameters.
 */
package app.di

import ai.prirolix.switch_android.ui.home.tab1.search.RecentSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RecentSearchViewModelFactory : Function2<Scope, ParametersHolder, RecentSearchViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecentSearchViewModel {
        return RecentSearchViewModel(scope.get(), scope.get(), scope.get())
    }
}
