/*
 * login() reads the shared LoginViewModel's button flag, email and password, and runs
 * CallDetailConsumer on the main thread when no dialog is visible. It then asks
 * repositoryLogin.loadAccount and observes the result on the main thread. The subscription is
 * handed to the sheet through addTo.
 */
package app.login.listeners

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.login.LoginViewModel
import app.callactions.CallDetailConsumer
import app.callbacks.CallbackDispatcher
import app.callbacks.RxActionConsumer
import app.databinding.LoginBinding2
import app.rx.addTo
import app.textutil.ActionConsumer
import app.textutil.AppTextUtils
import com.redbible.baseview.BaseSheetDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.DialogHolder

/**
 * Sheet of the login screen for e-mail and password; a signed-in user goes on through
 * CallbackDispatcher (main screen), a refused one stays here with a toast.
 */
class EmailLoginFragment : BaseSheetDialog<LoginBinding2>(R.layout.fragment_bottom_email_login) {

    /**
     * Shared with the hosting activity, so the email, password and button flag are the ones the
     * login screen holds.
     */
    private val viewModel: LoginViewModel by sharedViewModel()

    fun login() {
        // Null counts as disabled: only an exact true lets the login go ahead.
        if (viewModel.mIsBtnLogin.value != true) return
        // A null holder and a hidden dialog both pass this check; only a visible dialog skips
        // CallDetailConsumer.
        if (DialogHolder.dialog?.isShowing != true) {
            Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallDetailConsumer(requireContext(), true))
        }
        viewModel.repositoryLogin.loadAccount(viewModel.emailText.value, viewModel.password.value)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackDispatcher(this), {
                // The held dialog, if any, is dismissed on the main thread before the failure
                // toast.
                DialogHolder.dialog?.let { dialog ->
                    Observable.just(dialog)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer)
                }
                AppTextUtils.showToast(getString(R.string.loginFail))
            })
            .addTo(this)
    }

    override fun onBind(binding: LoginBinding2) {
        binding.setHandler(this)
        binding.setViewModel(viewModel)
    }
}
