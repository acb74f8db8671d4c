package listeners

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.ui.SplashActivity
import app.callbacks.ActivityLifecycleTracker
import app.model4.ForceUpdate
import io.reactivex.functions.Consumer

/**
 * Where the splash screen goes once its wait is over. Kind 0 has the auto-login result: the update
 * prompt when the server asks for one, then the main screen. Kind 1 goes to the login screen.
 */
class SplashNavigationConsumer(private val activity: SplashActivity, private val kind: Int) : Consumer<Any> {

    override fun accept(result: Any) {
        if (kind == 0) {
            val toMain = {
                ActivityNavigator(activity, null).toMain(false).start()
                activity.finish()
            }
            if (result is ForceUpdate) ActivityLifecycleTracker.showUpdatePrompt(activity, result, toMain)
            else toMain()
        } else {
            ActivityNavigator(activity, null).toLogin().start()
            activity.finish()
        }
    }
}
