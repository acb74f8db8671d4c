/*
 * Koin definition that wires SipService2 to the shared Config, NetworkSession and CallStateStore
 * singletons plus a VoipInfo from the scope, so the service and other consumers share one
 * CallStateStore.
 */
package app.voip.call

import calls.NetworkSession
import com.voipgrid.vialer.sip.SipService2
import config.Config
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SipServiceFactory : Function2<Scope, ParametersHolder, SipService2> {
    override fun invoke(scope: Scope, it: ParametersHolder): SipService2 {
       return SipService2(
            scope.get<Config>() ,
            scope.get<NetworkSession>(),
           scope.get<CallStateStore>(),
           scope.get<VoipInfo>()
       );
    }
}
