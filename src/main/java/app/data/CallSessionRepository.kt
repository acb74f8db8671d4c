/*
 * Loads the signed-in user's profile by combining auth, token and config requests, and signs in by
 * number.
 */
package app.data

import app.api.ApiClient
import app.model4.EmailSignIn
import app.model4.UserConfigs
import app.model4.UserRaw
import app.prefs.UserPrefs
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import retrofit2.Response

class CallSessionRepository(
    @JvmField val api: ApiClient,
    @JvmField val repositoryCached: UserPrefs,
    @JvmField val repositoryCall: CallRepository,
    @JvmField val repositoryAuth: AuthRepository,
    @JvmField val repositoryUserConfigs: UserConfigRepository,
) {

    /**
     * zip waits until all three sources have emitted and combines their first items through
     * MultiFunction; an error from any one fails the whole load, and CallEventConsumer kind 2 sees
     * only the combined UserRaw.
     */
    fun getProfile(): Observable<UserRaw> {
        return Observable.zip(repositoryAuth.repositoryToken.ensureToken()
            .flatMap(NumberActionFunction(repositoryAuth, "", 4) as Function<Boolean, Observable<Response<Void>>>),
            repositoryAuth.refreshToken(), repositoryUserConfigs.fetchUserConfigs(),
            MultiFunction.INSTANCE_0 as Function3<Response<Void>, UserRaw, UserConfigs, UserRaw>)
            .doOnNext(CallEventConsumer(this, 2))
    }

    fun loadAccount(userNumber: String?, virtualNumber: String?): Observable<UserRaw> {
        // This request has no token refresh first. The login result is saved before
        // CallResultFunction runs.
        return api.login(userNumber, virtualNumber).doOnNext {
                repositoryCached.saveTokens(it)
        }.flatMap(CallResultFunction(this, 1) as Function<EmailSignIn, Observable<UserRaw>>)
    }
}
