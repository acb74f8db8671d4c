/*
 * Shows the email-verification step of sign-up. It logs an analytics event, binds the shared
 * JoinViewModel into the layout, copies the cached email into it and starts the view model's
 * resend job with an expired-email dialog action. A resend can also be sent straight away from
 * restored state, or by any caller of resendVerificationEmail, and its result is handled on the
 * main thread by VerificationEmailConsumer.
 */
package ai.prirolix.switch_android.ui.login

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import app.events.AnalyticsTracker.trackEvent
import android.os.Bundle
import com.redbible.baseview.BaseDataBindingActivity
import app.databinding.VerificationEmailBinding
import app.rx.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import app.login.listeners.ExpiredEmailDialogAction
import app.login.listeners.VerificationEmailConsumer
import org.koin.androidx.viewmodel.ext.android.viewModel

class VerificationEmailActivity: BaseDataBindingActivity<VerificationEmailBinding>(R.layout.activity_verification_email) {
    
    private val viewModel: JoinViewModel by viewModel()

    override fun setupProperties(savedInstanceState: Bundle?) {
        super.setupProperties(savedInstanceState)

        trackEvent(MyApplication.instance, "[Sign Up] Auth Email")

        // A resend happens only when restored state exists and holds true under "data". A missing
        // key reads as false, so no resend is sent.
        if (null != savedInstanceState) {
            if (savedInstanceState.getBoolean("data")) {
                resendVerificationEmail()
            }
        }
    }

    override fun onBind(binding: VerificationEmailBinding): Unit = with(binding) onBind@{
        activity = this@VerificationEmailActivity
        viewModel = this@VerificationEmailActivity.viewModel

        this@VerificationEmailActivity.viewModel.bindLifecycle(this@VerificationEmailActivity)
        // Copies the cached email into the observable field so the bound layout can show it.
        this@VerificationEmailActivity.viewModel.email.value = this@VerificationEmailActivity.viewModel.repositoryCached.email
        this@VerificationEmailActivity.viewModel.beginResendVerificationEmailJob(ExpiredEmailDialogAction(this@VerificationEmailActivity))
    }

    fun resendVerificationEmail() {
        // Sends to the cached repository email rather than to viewModel.email. The subscription is
        // tied to this activity through addTo.
        viewModel.repositoryLogin.api.resendAuthEmail(viewModel.repositoryCached.email)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(VerificationEmailConsumer(this, 0))
            .addTo(this)
    }

    companion object {
        private const val INDEX_ZERO = 0
    }
}
