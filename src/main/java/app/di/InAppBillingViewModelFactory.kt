/*
 * Koin definition that builds an InAppBillingViewModel from the scope's AuthRepository and
 * UserPrefs.
 */
package app.di

import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingViewModel
import app.data.AuthRepository
import app.prefs.UserPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InAppBillingViewModelFactory : (Scope, ParametersHolder) -> InAppBillingViewModel {
    /**
     * The explicit type arguments fix which Koin definitions are looked up for each argument.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): InAppBillingViewModel =
        InAppBillingViewModel(scope.get<AuthRepository>(), scope.get<UserPrefs>())
}
