/*
 * Declares the Koin module that registers the app's repositories, preferences, contact manager,
 * VoIP info and network monitor as singletons. Each binding's instance comes from a separate
 * definition object, and Koin creates it once on first request.
 */
package app.di

import app.data.AuthRemoteSource
import app.data.AuthRepository
import app.data.CallRepository
import app.data.CallSessionRepository
import app.data.LanguageRepository
import app.data.TokenHolder
import app.data.TokenRepository
import app.data.UserConfigRepository
import app.data.UserRepository
import org.koin.dsl.module
import app.prefs.ContactManager
import app.prefs.UserPrefs
import app.voip.call.VoipInfo

/**
 * Every binding uses single, so all injection sites share one instance; resolving two interface
 * types to the same definition would still produce separate instances.
 */
val appModule = module {
    single<UserPrefs>(definition = ApiHelperFactory)
    single<CallSessionRepository>(definition = SyncRepositoryDefinition)
    single<VoipInfo>(definition = VoipInfoFactory)
    single<ContactManager>(definition = CallManagerDefinition)
    single<TokenRepository>(definition = ApiServiceDefinition)
    single<CallRepository>(definition = ContactRepositoryDefinition)
    single<AuthRepository>(definition = MessageRepositoryDefinition)
    single<TokenHolder>(definition = RepositoryFactory)
    single<UserConfigRepository>(definition = ServiceFactory)
    single<AuthRemoteSource>(definition = NoteRepositoryDefinition)
    single<UserRepository>(definition = BillingRepositoryFactory)
    single<LanguageRepository>(definition = ChatRepositoryDefinition)
    // The monitor's one constructor argument is resolved by type from the Koin container, so a
    // matching definition must be registered or this lookup fails.
    single { app.calls.NetworkMonitor(get()) }
}
