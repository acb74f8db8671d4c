package app.login.listeners

import ai.prirolix.switch_android.ui.login.LoginActivity
import app.model4.SnsSignUp

/**
 * After a new SNS user agrees to the terms: signs up again with the kept ID token and the consent
 * flags; the user then goes to LoginActivityConsumer (sign-up done) or, failing, stays on login.
 */
class TermsAgreedAction(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        val marketing = viewModel.repositoryCached.isMarketingOptIn
        viewModel.loginWithSns(SnsSignUp(viewModel.idToken, true, true, marketing)) { user ->
            if (user != null) LoginActivityConsumer(activity, 1).accept(user) else activity.completeLogin(null)
        }
    }
}
