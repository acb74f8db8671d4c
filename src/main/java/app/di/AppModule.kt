package app.di

import app.data.AuthRemoteSource
import app.data.AuthRepository
import app.data.CallRepository
import app.data.CallSessionRepository
import app.data.LanguageRepository
import data.NoteRepository
import app.data.TokenHolder
import app.data.TokenRepository
import app.data.UserRepository
import org.koin.dsl.module
import app.prefs.ContactManager
import app.prefs.UserPrefs
import app.voip.call.VoipInfo

/**
 * Every binding is a Koin single, so each type has one shared instance, built on first request.
 * Factories resolve their own dependencies, so the order here does not matter.
 */
val appModule = module {
    single<UserPrefs>(definition = UserPrefsFactory)
    single<CallSessionRepository>(definition = CallSessionRepositoryFactory)
    single<VoipInfo>(definition = VoipInfoFactory)
    single<ContactManager>(definition = ContactManagerFactory)
    single<TokenRepository>(definition = TokenRepositoryFactory)
    single<CallRepository>(definition = CallRepositoryFactory)
    single<AuthRepository>(definition = AuthRepositoryFactory)
    single<TokenHolder>(definition = TokenHolderFactory)
    single<NoteRepository>(definition = NoteRepositoryFactory)
    single<AuthRemoteSource>(definition = AuthRemoteSourceFactory)
    single<UserRepository>(definition = UserRepositoryFactory)
    single<LanguageRepository>(definition = LanguageRepositoryFactory)
}
