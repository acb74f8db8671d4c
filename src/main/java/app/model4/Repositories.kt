package app.model4

import ai.prirolix.switch_android.MyApplication
import app.data.LanguageRepository
import app.prefs.UserPrefs
import org.koin.android.ext.android.get

// Dependencies resolved from the running application's DI scope.
object Repositories {
    /**
     * Both values are resolved on each access, from the running app, so DI must be started before any
     * UserConfigs default runs.
     */
    internal val repositoryCached: UserPrefs
            get() = MyApplication.getInstance().get<UserPrefs>()

    internal val repositoryRedecodingLanguage: LanguageRepository
            get() = MyApplication.getInstance().get<LanguageRepository>()
}
