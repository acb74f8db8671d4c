/*
 * Gates API calls behind a token refresh. ensureToken starts a refresh when none is running and
 * the stored expiration is missing or past, then gives each caller one item from tokenState that
 * passes its filter. The refresh pipeline passes this repository to ResultConsumer and
 * CallbackDispatcher.
 */
package app.data

import app.api.ApiClient
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import app.prefs.UserPrefs as CachedRepository
import app.prefs.PrefKey
import java.util.Date
import io.reactivex.schedulers.Schedulers

class TokenRepository(@JvmField val api: ApiClient, @JvmField val repositoryCached: CachedRepository) {
    @JvmField var expiration: Date? = null
    @JvmField var isRefreshing: Boolean = false
    /**
     * A BehaviorSubject replays its latest value, starting at false, to each new subscriber. A
     * caller that arrives after a refresh has finished therefore gets the current state at once.
     */
    @JvmField val tokenState: BehaviorSubject<Boolean>
    @JvmField val refreshInterval: Int

    init {
        val subject = BehaviorSubject.createDefault(false)
        subject.subscribeOn(Schedulers.io())
        subject.observeOn(Schedulers.computation())
        tokenState = subject
        refreshInterval = 240000
    }

    // Starts a token refresh when none is running and the current token has expired.
    fun ensureToken(): Observable<Boolean> {
        // While isRefreshing is true, later calls start no second refresh and only wait on
        // tokenState. A null expiration, as at startup, forces a refresh.
        if (!isRefreshing) {
            val expiration = this.expiration
            if (expiration == null || expiration.before(Date())) {
                isRefreshing = true
                tokenState.onNext(false)
                api.refresh(repositoryCached.getTyped(PrefKey.REFRESH_TOKEN, ""))
                    .doOnNext(ResultConsumer(this, 0))
                    .doOnNext(ResultConsumer(this, 1))
                    .doFinally(CallbackDispatcher(this))
                    .subscribe(ResultConsumer(this, 2))
            }
        }
        val state: Observable<Boolean> = tokenState.filter(MultiFunction.INSTANCE_0)
        return state.take(1L)
    }

    // The same token gate under the other names the code calls it by
    fun refreshToken() = ensureToken()
    fun fetch() = ensureToken()
}
