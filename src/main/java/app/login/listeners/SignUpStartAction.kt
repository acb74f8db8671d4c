package app.login.listeners

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.ui.login.InputEmailActivity
import ai.prirolix.switch_android.ui.login.LoginActivity

/**
 * Starts the e-mail sign-up (after the terms sheet): the e-mail input screen.
 */
class SignUpStartAction(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        ActivityNavigator(activity, null).MyIntent(InputEmailActivity::class.java).start()
    }
}
