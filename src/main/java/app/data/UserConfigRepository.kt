package app.data

import app.api.ApiClient
import app.model4.UserConfigs
import app.prefs.UserPrefs
import app.rx.AndroidSchedulers
import app.rx.ObservableChain

class UserConfigRepository(val api: ApiClient, val repositoryToken: TokenRepository, val repositoryCached: UserPrefs) {

    fun fetchUserConfigs(): ObservableChain<UserConfigs> {
        // The token is refreshed before every request. Each returned config is written to prefs
        // before main-thread subscribers see it.
        return repositoryToken.refreshToken().flatMap { api.getUserConfigs() }
            .doOnNext({ repositoryCached.saveUserConfigs(it) }, {
            }).observeOn(AndroidSchedulers.mainThread())
    }

    fun updateUserConfigs(config: UserConfigs?): ObservableChain<UserConfigs> {
        // Same order as the fetch: refresh the token, send the config, cache the server's reply,
        // then switch to the main thread.
        return repositoryToken.refreshToken()
            .flatMap { api.setUserConfigs(config) }
            .doOnNext({ repositoryCached.saveUserConfigs(it) }, { })
            .observeOn(AndroidSchedulers.mainThread())
    }
}
