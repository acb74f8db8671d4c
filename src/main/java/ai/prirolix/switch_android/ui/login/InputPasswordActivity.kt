/*
 * Final sign-up step: the user sets and confirms a password, and the account is created from the
 * email, the password and the cached marketing choice. onBind seeds the email from UserPrefs, and
 * submitPassword gates on the passwordValid and passwordMatch flags before calling signUp. The
 * response passes through a JoinViewModelListener with code 0 and then to CallbackDispatcher on
 * this activity.
 */
package ai.prirolix.switch_android.ui.login

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.redbible.baseview.BaseDataBindingActivity
import app.callactions.CallDetailConsumer
import app.callbacks.CallbackDispatcher
import app.databinding.InputPasswordBinding
import app.events.AnalyticsTracker
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.login.listeners.JoinViewModelListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.rx.addTo
import app.textutil.ActionConsumer
import app.textutil.AppTextUtils
import ui.DialogHolder

class InputPasswordActivity : BaseDataBindingActivity<ViewDataBinding>(R.layout.activity_input_password) {

    val viewModel: JoinViewModel by viewModel()

    companion object {
        const val NO_RESULT = 0
    }

    fun submitPassword() {
        // Both flags must be exactly true; either one being false or null shows the checkPassword
        // toast and sends nothing.
        if (viewModel.passwordValid.value == true && viewModel.passwordMatch.value == true) {
            if (DialogHolder.dialog?.isShowing != true) {
                // Drop a stale loading dialog before showing a new one
                val dialog = DialogHolder.dialog
                if (dialog != null) {
                    Observable.just(dialog)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ it.dismiss() }, ActionConsumer.defaultErrorConsumer)
                }
                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(CallDetailConsumer(this, true))
            }
            val model = viewModel
            // Sent with the current email and password, three fixed true arguments and the opt-in
            // from UserPrefs. switchMap maps each response through JoinViewModelListener(model,
            // 0); when a newer response arrives, the inner stream of the previous one is disposed.
            model.repositoryLogin.api.signUp(
                    model.email.value,
                    model.password.value,
                    true,
                    true,
                    true,
                    model.repositoryCached.isMarketingOptIn
            )
                    .observeOn(AndroidSchedulers.mainThread())
                    .switchMap(JoinViewModelListener(model, 0))
                    .subscribe(CallbackDispatcher(this))
                    .addTo(this)
        } else {
            AppTextUtils.showToast(getString(R.string.checkPassword))
        }
    }

    override fun onBind(binding: ViewDataBinding) {
        val dataBinding = binding as InputPasswordBinding
        dataBinding.activity = this
        dataBinding.viewModel = viewModel
        viewModel.bindLifecycle(this)
        // postValue applies the cached email later on the main thread rather than at once, so
        // email.value still holds its old value when onBind returns; if it is posted twice before
        // dispatch, only the last value is applied.
        viewModel.email.postValue(viewModel.repositoryCached.email)
    }

    override fun setupProperties(savedInstanceState: Bundle?) {
        super.setupProperties(savedInstanceState)
        AnalyticsTracker.trackEvent(MyApplication.instance, "[Sign Up] Set Password")
    }
}
