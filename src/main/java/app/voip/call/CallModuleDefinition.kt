package app.voip.call

import android.net.ConnectivityManager
import android.os.Handler
import app.calls.NetworkCallSwitcher
import calls.NetworkSession
import calls.SipAccount
import com.voipgrid.vialer.sip.SipService2
import config.Config
import repository.Repository
import session.SessionInfo
import storage.Storage

// Registers every factory of this module as a singleton keyed by its type.
object CallModuleDefinition:Function1<z9.a_2, Unit> {

    /**
     * Each block names its type twice, once to v9.a_2 and once to v8.a_2.i, both with ca.a_2.f;
     * every block keeps the two identical.
     */
    override fun invoke(it: z9.a_2) {

        // SipServiceFactory looks this store up, so its state is shared with SipService2.
        val stateStore = c.d_2.a(
            v9.a_2(
                ca.a_2.f,
                CallStateStore::class,
                null,
                CallStateStoreFactory,
                v9.c_2.Singleton,
                emptyList()
            ),
            it,
            v8.a_2.i(
                CallStateStore::class,
                null,
                ca.a_2.f
            ),
            false
        )


        // The result is added to it.b only when it.a is true; every block below repeats this
        // check.
        if (it.a) {
            it.b.add(stateStore)
        }
        // HandlerFactory calls Handler(), so whichever thread runs it must have a Looper.
        val handlerStore = c.d_2.a(
            v9.a_2(
                ca.a_2.f,
                Handler::class,
                null,
                HandlerFactory,
                v9.c_2.Singleton,
                emptyList()
            ),
            it,
            v8.a_2.i(
                Handler::class,
                null,
                ca.a_2.f
            ),
            false
        )


        if (it.a) {
            it.b.add(handlerStore)
        }

        val connectivityManager = c.d_2.a(
            v9.a_2(
                ca.a_2.f,
                ConnectivityManager::class,
                null,
                ConnectivityManagerFactory,
                v9.c_2.Singleton,
                emptyList()
            ),
            it,
            v8.a_2.i(
                ConnectivityManager::class,
                null,
                ca.a_2.f
            ),
            false
        )


        if (it.a) {
            it.b.add(connectivityManager)
        }

        val sessionInfo = c.d_2.a(
            v9.a_2(
                ca.a_2.f,
                SessionInfo::class,
                null,
                SessionInfoFactory,
                v9.c_2.Singleton,
                emptyList()
            ),
            it,
            v8.a_2.i(
                SessionInfo::class,
                null,
                ca.a_2.f
            ),
            false
        )


        if (it.a) {
            it.b.add(sessionInfo)
        }


        // Looked up by both SipServiceFactory and RepositoryFactory.
        val networkSession = c.d_2.a(
            v9.a_2(
                ca.a_2.f,
                NetworkSession::class,
                null,
                NetworkFactory,
                v9.c_2.Singleton,
                emptyList()
            ),
            it,
            v8.a_2.i(
                NetworkSession::class,
                null,
                ca.a_2.f
            ),
            false
        )


        if (it.a) {
            it.b.add(networkSession)
        }


        val configStore = c.d_2.a(
            v9.a_2(
                ca.a_2.f,
                Config::class,
                null,
                ConfigFactory,
                v9.c_2.Singleton,
                emptyList()
            ),
            it,
            v8.a_2.i(
                Config::class,
                null,
                ca.a_2.f
            ),
            false
        )


        if (it.a) {
            it.b.add(configStore)
        }


        // SipServiceFactory resolves Config, NetworkSession, CallStateStore and VoipInfo; VoipInfo
        // is not among the types registered in this definition.
        val sipService = c.d_2.a(
            v9.a_2(
                ca.a_2.f,
                SipService2::class,
                null,
                SipServiceFactory,
                v9.c_2.Singleton,
                emptyList()
            ),
            it,
            v8.a_2.i(
                SipService2::class,
                null,
                ca.a_2.f
            ),
            false
        )


        if (it.a) {
            it.b.add(sipService)
        }

        // Despite its name, storage holds the Repository entry; the Storage entry is storageStore
        // below.
        val storage = c.d_2.a(
            v9.a_2(
                ca.a_2.f,
                Repository::class,
                null,
                RepositoryFactory,
                v9.c_2.Singleton,
                emptyList()
            ),
            it,
            v8.a_2.i(
                Repository::class,
                null,
                ca.a_2.f
            ),
            false
        )


        if (it.a) {
            it.b.add(storage)
        }

        val storageStore = c.d_2.a(
            v9.a_2(
                ca.a_2.f,
                Storage::class,
                null,
                StorageFactory,
                v9.c_2.Singleton,
                emptyList()
            ),
            it,
            v8.a_2.i(
                Storage::class,
                null,
                ca.a_2.f
            ),
            false
        )


        if (it.a) {
            it.b.add(storageStore)
        }

        // SipAccountFactory and SipClientFactory both call SipAccount.getInstance, and neither of
        // them resolves this entry.
        val sipAccount = c.d_2.a(
            v9.a_2(
                ca.a_2.f,
                SipAccount::class,
                null,
                SipAccountFactory,
                v9.c_2.Singleton,
                emptyList()
            ),
            it,
            v8.a_2.i(
                SipAccount::class,
                null,
                ca.a_2.f
            ),
            false
        )


        if (it.a) {
            it.b.add(sipAccount)
        }

        // This is the NetworkCallSwitcher entry, built by SipClientFactory.
        val sipClient = c.d_2.a(
            v9.a_2(
                ca.a_2.f,
                NetworkCallSwitcher::class,
                null,
                SipClientFactory,
                v9.c_2.Singleton,
                emptyList()
            ),
            it,
            v8.a_2.i(
                NetworkCallSwitcher::class,
                null,
                ca.a_2.f
            ),
            false
        )


        if (it.a) {
            it.b.add(sipClient)
        }
    }
}
