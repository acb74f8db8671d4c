package app.data

import api.ApiClient
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import prefs.CachedRepository
import app.prefs.PrefKey
import java.util.Date

class TokenRepository(val api: ApiClient, val repositoryCached: CachedRepository) {
    var expiration: Date? = null
    var isRefreshing: Boolean = false
    val tokenState: BehaviorSubject<Boolean>
    val refreshInterval: Int

    init {
        // Starts as false, so subscribers wait until a refresh reports a token.
        val subject = BehaviorSubject.createDefault(false)
        subject.t(j8.a_2.b)
        subject.o(j8.a_2.a)
        tokenState = subject
        refreshInterval = 240000
    }

    // Starts a token refresh when none is running and the current token has expired.
    fun ensureToken(): Observable<Boolean> {
        // isRefreshing keeps a second refresh from starting while one is running.
        if (!isRefreshing) {
            val expiration = this.expiration
            if (expiration == null || expiration.before(Date())) {
                isRefreshing = true
                // Emitting false makes new callers wait for this refresh.
                tokenState.onNext(false)
                api.refresh(repositoryCached.getString(PrefKey.REFRESH_TOKEN, ""))
                    .doOnNext(TokenCallback(this, 0))
                    .doOnNext(TokenCallback(this, 1))
                    .f(TokenRefreshCompletion(this))
                    .q(TokenCallback(this, 2))
            }
        }
        val state: Observable<Boolean> = tokenState.h(MultiFunction.tokenFilter)
        // Callers receive the token state instead of the refresh result itself.
        return a8.z_2(state, 1L)
    }
}
