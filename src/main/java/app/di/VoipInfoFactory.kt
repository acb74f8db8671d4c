/*
 * A Koin factory function: each call builds a UserVoipInfo from a dependency resolved by type in
 * the scope, ignoring params.
 */
package app.di

import app.voip.call.UserVoipInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VoipInfoFactory : (Scope, ParametersHolder) -> UserVoipInfo {
    override fun invoke(scope: Scope, params: ParametersHolder): UserVoipInfo = UserVoipInfo(scope.get())
}
