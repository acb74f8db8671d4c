package app.model4

import ai.prirolix.switch_android.MyApplication
import app.data.LanguageRepository
import app.prefs.UserPrefs
import org.koin.android.ext.android.get

// Dependencies resolved once from the application's DI scope.
object Repositories {
    /**
     * Both values are resolved on first access to Repositories, so DI must be started before any
     * UserConfigs default runs.
     */
    internal val repositoryCached: UserPrefs =
            MyApplication.getInstance().get<UserPrefs>()

    internal val repositoryRedecodingLanguage: LanguageRepository =
            MyApplication.getInstance().get<LanguageRepository>()
}
