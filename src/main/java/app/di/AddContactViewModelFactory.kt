/*
 * Builds an AddContactViewModel for Koin by resolving its one constructor dependency from the
 * scope; any parameters passed at injection are ignored.
 */
package app.di

import ai.prirolix.switch_android.ui.contact.AddContactViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AddContactViewModelFactory : Function2<Scope, ParametersHolder, AddContactViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddContactViewModel {
        return AddContactViewModel(scope.get())
    }
}
