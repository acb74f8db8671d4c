/*
 * Koin definition that builds NetworkCallSwitcher from the application, SipAccount.getInstance and
 * a VoipInfo resolved from the scope. CallModuleDefinition registers no VoipInfo, so some other
 * loaded module has to supply one before the first request.
 */
package app.voip.call

import app.calls.NetworkCallSwitcher
import app.calls.ConnectionPreference as SipAccount
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

object SipClientFactory : Function2<Scope, ParametersHolder, NetworkCallSwitcher> {
    override fun invoke(scope: Scope, it: ParametersHolder): NetworkCallSwitcher {
        val application = scope.androidApplication()
        val voipInfo =
            scope.get<VoipInfo>()
       return  NetworkCallSwitcher(application,SipAccount.getInstance(application),voipInfo);
    }
}
