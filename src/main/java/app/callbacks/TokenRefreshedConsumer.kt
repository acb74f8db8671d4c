package app.callbacks

import android.app.Activity
import app.model4.ForceUpdate
import io.reactivex.functions.Consumer

/**
 * Back in the foreground with a fresh token: asks for an update when the server's version record
 * says so.
 */
class TokenRefreshedConsumer(private val activity: Activity) : Consumer<ForceUpdate> {
    override fun accept(updateInfo: ForceUpdate) {
        ActivityLifecycleTracker.showUpdatePrompt(activity, updateInfo) {}
    }
}
