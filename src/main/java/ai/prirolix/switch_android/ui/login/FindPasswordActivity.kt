/*
 * Screen that sends a password-recovery request for the email held in the shared JoinViewModel.
 * The activity and the view model are both set on the layout binding. requestFindPassword checks
 * the email flag, clears any stale dialog, passes a value to CallDetailConsumer on the main
 * thread, then calls findPassword and routes the response to CallbackDispatcher. onBind also
 * builds the styled guide text, and setupProperties logs a page-view event.
 */
package ai.prirolix.switch_android.ui.login

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.redbible.baseview.BaseDataBindingActivity
import app.callactions.CallDetailConsumer
import app.callbacks.CallbackDispatcher
import app.databinding.FindPasswordBinding
import app.events.AnalyticsTracker
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.rx.addTo
import app.textutil.ActionConsumer
import app.textutil.AppTextUtils
import app.textutil.AppTextUtils.highlightMatches
import ui.DialogHolder

class FindPasswordActivity :
        BaseDataBindingActivity<FindPasswordBinding>(R.layout.activity_find_password) {

    val viewModel: JoinViewModel by viewModel()

    companion object {
        const val NO_RESULT = 0
    }

    fun requestFindPassword() {
        // Only an explicit false stops the request; a null flag lets it through, whereas the other
        // sign-up screens require exactly true.
        if (viewModel.emailValid.value == false) {
            AppTextUtils.showToast(getString(R.string.wrongEmail))
            return
        }
        // This condition also holds when no dialog exists at all, so the dialog step is skipped
        // only while one is already showing, which keeps repeated taps from opening a second one.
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
        // The request is sent whether or not the dialog step ran; its result is observed on the
        // main thread, handed to CallbackDispatcher with this activity, and the subscription is
        // registered with the activity through addTo.
        viewModel.repositoryLogin.api.findPassword(viewModel.email.value)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(this))
                .addTo(this)
    }

    override fun onBind(binding: FindPasswordBinding) {
        val dataBinding = binding as FindPasswordBinding
        dataBinding.activity = this
        dataBinding.viewModel = viewModel
        viewModel.bindLifecycle(this)

        val guideText = dataBinding.guideText
        // Three strings joined by single spaces; only the middle requestSwitch text is passed as
        // the match, so that segment alone gets the two color resources, with underlining turned
        // off.
        val fullText = "${getString(R.string.ifLoseAccount)} ${getString(R.string.requestSwitch)} ${getString(R.string.remainAt)}"
        val highlightUnderline = false
        guideText.text = fullText.highlightMatches(
                getString(R.string.requestSwitch),
                R.color.grayscale_sg_1_300,
                R.color.grayscale_sg_1_700,
                highlightUnderline
        )
    }

    override fun setupProperties(savedInstanceState: Bundle?) {
        super.setupProperties(savedInstanceState)
        // Logged after the base setup has run, once for each call to setupProperties.
        AnalyticsTracker.trackEvent(MyApplication.instance, "Find Password Page View")
    }
}
