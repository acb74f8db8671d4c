package app.voip.call

import app.calls.NetworkCallSwitcher
import calls.SipAccount

/**
 * Builds the switcher from the application, SipAccount.getInstance and the VoipInfo found in
 * scope.
 */
object SipClientFactory : Function2<da.a_2, aa.a_2, NetworkCallSwitcher> {
    override fun invoke(scope: da.a_2, it: aa.a_2): NetworkCallSwitcher {
        val application = v8.a_2.a(scope)
        // The `as` cast throws if the lookup yields null or anything other than a VoipInfo.
        val voipInfo =
            scope.a(VoipInfo::class, null, null) as VoipInfo
       // This uses getInstance directly, not the SipAccount entry registered in
       // CallModuleDefinition.
       return  NetworkCallSwitcher(application,SipAccount.getInstance(application),voipInfo,null);
    }
}
