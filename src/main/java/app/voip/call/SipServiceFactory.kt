package app.voip.call

import calls.NetworkSession
import com.voipgrid.vialer.sip.SipService2
import config.Config

/**
 * Config, NetworkSession, CallStateStore and VoipInfo are looked up in scope; each cast throws if
 * its lookup yields null or another type.
 */
object SipServiceFactory : Function2<da.a_2, aa.a_2, SipService2> {
    override fun invoke(scope: da.a_2, it: aa.a_2): SipService2 {
       return SipService2(
            scope.a(Config::class, null, null) as Config ,
            scope.a(NetworkSession::class, null, null) as NetworkSession,
           scope.a(CallStateStore::class, null, null) as CallStateStore,
           scope.a(VoipInfo::class, null, null) as VoipInfo
       );
    }
}
