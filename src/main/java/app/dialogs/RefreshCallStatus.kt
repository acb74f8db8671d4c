/*
 * On a true answer, runs a token chain for the auth repository. ChainHelper maps the stream from
 * ensureToken, and each emission passes through RefreshTokenAction. Results reach a
 * CallbackDispatcher for the activity on the main thread. A false answer does nothing.
 */
package app.dialogs

import ai.prirolix.switch_android.ui.home.tab4.setting.AppSettingActivity
import app.callbacks.CallbackDispatcher
import app.data.AuthRepository
import app.data.ChainHelper
import app.data.RefreshTokenAction
import io.reactivex.android.schedulers.AndroidSchedulers
import app.rx.addTo as disposeWith
class RefreshCallStatus(private val activity: AppSettingActivity) : (Boolean) -> Unit {

    override fun invoke(sure: Boolean) {
        if (sure) {
            // The cast throws if the value of userLazy is not an AuthRepository.
            val repository = activity.userLazy.value as AuthRepository
            // run RefreshTokenAction on each item, then subscribe with the activity callback
            val observable = ChainHelper.mapItem<Any>(repository, 3, repository.repositoryToken.ensureToken())
                .doOnNext(RefreshTokenAction(repository, 0))
                .observeOn(AndroidSchedulers.mainThread())
            // The subscription is added to the activity's disposables.
            observable.subscribe(CallbackDispatcher(activity))
                .disposeWith(activity)
        }
    }
}
