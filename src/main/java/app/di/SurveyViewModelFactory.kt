/*
 * Koin definition that builds a SurveyViewModel from the scope's TokenHolder and UserPrefs.
 */
package app.di

import ai.prirolix.switch_android.ui.home.tab4.survey.SurveyViewModel
import app.data.TokenHolder
import app.prefs.UserPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SurveyViewModelFactory : (Scope, ParametersHolder) -> SurveyViewModel {
    /**
     * The type arguments are explicit, so lookup uses exactly these two registered types.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SurveyViewModel =
        SurveyViewModel(scope.get<TokenHolder>(), scope.get<UserPrefs>())
}
