/*
 * Reads and writes the user's settings on the server after a token refresh, storing each result
 * with putSettings. That store runs before observeOn, so on the thread the request delivers on;
 * only downstream subscribers are moved to the main thread.
 */
package app.data

import app.api.ApiClient
import app.model4.UserConfigs
import app.prefs.UserPrefs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class UserConfigRepository(@JvmField val api: ApiClient, @JvmField val repositoryToken: TokenRepository, @JvmField val repositoryCached: UserPrefs) {

    fun fetchUserConfigs(): Observable<UserConfigs> {
        return repositoryToken.refreshToken().flatMap { api.getUserConfigs() }
            .doOnNext { repositoryCached.putSettings(it) }.observeOn(AndroidSchedulers.mainThread())
    }

    fun updateUserConfigs(config: UserConfigs?): Observable<UserConfigs> {
        return repositoryToken.refreshToken()
            .flatMap { api.updateUserConfigs(config) }
            .doOnNext { repositoryCached.putSettings(it) }
            .observeOn(AndroidSchedulers.mainThread())
    }
}
