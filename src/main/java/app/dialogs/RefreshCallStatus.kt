package app.dialogs

import ai.prirolix.switch_android.ui.home.tab4.setting.AppSettingActivity
import app.callbacks.CallbackDispatcher
import app.data.AuthRepository
import app.data.ChainHelper
import app.data.RefreshTokenAction
import app.extensions.disposeWith
import t7.a_2

class RefreshCallStatus(private val activity: AppSettingActivity) : (Boolean) -> Unit {

    /**
     * Nothing runs unless the user confirmed.
     */
    override fun invoke(sure: Boolean) {
        if (sure) {
            // Throws ClassCastException if userLazy holds anything other than an AuthRepository.
            val repository = activity.userLazy.value as AuthRepository
            val api = repository.repositoryToken.api
            // run RefreshTokenAction on each item, then subscribe with the activity callback
            val observable = ChainHelper.mapItem(repository, 3, api)
                .g(
                    RefreshTokenAction(repository, 0),
                    a_2.d_4,
                    a_2.c,
                    a_2.c,
                )
            // CallbackDispatcher receives results for this activity; the subscription is disposed
            // with the activity.
            observable.r(CallbackDispatcher(activity), a_2.e_4, a_2.c, a_2.d_4)
                .disposeWith(activity)
        }
    }
}
