package app.voip.call

import android.preference.PreferenceManager
import calls.NetworkSession
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

/**
 * The application is passed twice: once as its default preferences and once as it is.
 */
object NetworkFactory : Function2<Scope, ParametersHolder, NetworkSession> {
    override fun invoke(scope: Scope, it: ParametersHolder): NetworkSession {
        val application = scope.androidApplication()
        return NetworkSession(
            PreferenceManager.getDefaultSharedPreferences(
                application
            ),
            application
        )
    }
}
