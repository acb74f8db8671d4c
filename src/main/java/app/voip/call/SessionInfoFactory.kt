/*
 * Koin definition that builds SessionInfo from the Android application in the scope; it is shared
 * as a single instance.
 */
package app.voip.call

import session.SessionInfo
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

object SessionInfoFactory : Function2<Scope, ParametersHolder, SessionInfo> {
    override fun invoke(scope: Scope, it: ParametersHolder):SessionInfo {
       return SessionInfo(scope.androidApplication())
    }
}
