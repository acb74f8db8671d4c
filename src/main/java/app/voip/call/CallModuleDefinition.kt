package app.voip.call

import android.net.ConnectivityManager
import android.os.Handler
import org.koin.core.module.Module
import app.calls.NetworkCallSwitcher
import calls.NetworkSession
import app.calls.ConnectionPreference as SipAccount
import com.voipgrid.vialer.sip.SipService2
import config.Config
import repository.Repository
import session.SessionInfo
import storage.Storage

// Registers every factory of this module as a singleton keyed by its type.
object CallModuleDefinition:Function1<Module, Unit> {

    override fun invoke(it: Module) {

        // SipServiceFactory looks this store up, so its state is shared with SipService2.
        it.single(definition = CallStateStoreFactory)
        // HandlerFactory calls Handler(), so whichever thread runs it must have a Looper.
        it.single(definition = HandlerFactory)

        it.single(definition = ConnectivityManagerFactory)

        it.single(definition = SessionInfoFactory)


        // Looked up by both SipServiceFactory and RepositoryFactory.
        it.single(definition = NetworkFactory)


        it.single(definition = ConfigFactory)


        // SipServiceFactory resolves Config, NetworkSession, CallStateStore and VoipInfo; VoipInfo
        // is not among the types registered in this definition.
        it.single(definition = SipServiceFactory)

        // The Repository entry; the Storage entry is the next one.
        it.single(definition = RepositoryFactory)

        it.single(definition = StorageFactory)

        // SipAccountFactory and SipClientFactory both call SipAccount.getInstance, and neither of
        // them resolves this entry.
        it.single(definition = SipAccountFactory)

        // This is the NetworkCallSwitcher entry, built by SipClientFactory.
        it.single(definition = SipClientFactory)
    }
}
