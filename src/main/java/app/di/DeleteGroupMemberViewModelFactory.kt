/*
 * Koin definition that creates a DeleteGroupMemberViewModel; its one constructor argument is
 * resolved from the scope by the parameter's type.
 */
package app.di

import ai.prirolix.switch_android.ui.home.tab2.DeleteGroupMemberViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeleteGroupMemberViewModelFactory : (Scope, ParametersHolder) -> DeleteGroupMemberViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): DeleteGroupMemberViewModel =
        DeleteGroupMemberViewModel(scope.get())
}
