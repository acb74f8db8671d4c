package app.data

import app.api.ApiClient
import app.model4.UserRaw
import app.prefs.UserPrefs
import app.rx.ObservableChain

class CallSessionRepository(
    val api: ApiClient,
    val repositoryCached: UserPrefs,
    val repositoryCall: CallRepository,
    val repositoryAuth: AuthRepository,
    val repositoryUserConfigs: UserConfigRepository,
) {

    fun getProfile(): ObservableChain<UserRaw> {
        // Emits only after all three sources emit. Each source does its own token refresh.
        return repositoryAuth.repositoryToken.refreshToken()
            .flatMap(NumberActionFunction(repositoryAuth, "", 4))
            .zipWith(repositoryAuth.refreshToken(), repositoryUserConfigs.fetchUserConfigs(), MultiFunction.ZIP_PROFILE)
            .doOnNext(EventConsumer(this, 2), {
                // error case
            })
    }

    fun loadAccount(userNumber: String?, virtualNumber: String?): ObservableChain<UserRaw> {
        // This request has no token refresh first. The login result is saved before
        // SessionResultFunction runs.
        return api.requestCallId(
            preferredRep = userNumber,
            phoneNr = virtualNumber
        ).doOnNext(
            {
                repositoryCached.saveLoginResult(it)
            },
            {
            }
        ).flatMap(SessionResultFunction(this, 1))
    }
}
